package nl.galtetro.provincie.utrecht;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener of the P2000 grid.
 */
class SecondaryScrollListener implements AbsListView.OnScrollListener {

	private int lastScrollY;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * scrollY is estimated in pixels from the first visible child (0 while there is none); the
	 * change is taken against the previous call.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View child = view.getChildAt(0);
		int scrollY = child == null ? 0 : -child.getTop() + firstVisibleItem * child.getHeight();
		MainActivity.onScrollChanged(scrollY, scrollY - lastScrollY);
		lastScrollY = scrollY;
	}
}
