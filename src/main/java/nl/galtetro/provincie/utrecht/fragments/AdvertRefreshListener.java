package nl.galtetro.provincie.utrecht.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh reloads the news grid.
 */
class AdvertRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final AdvertFragment fragment;

	AdvertRefreshListener(AdvertFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Calls loadNews again, which starts a new NewsTask each time.
		fragment.loadNews();
	}
}
