package nl.galtetro.provincie.utrecht.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh reloads the P2000 list through the owning fragment.
 */
class P2000RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final P2000Fragment fragment;

	P2000RefreshListener(P2000Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Calls loadP2000 again, which starts a fresh FeedTask each time.
		fragment.loadP2000();
	}
}
