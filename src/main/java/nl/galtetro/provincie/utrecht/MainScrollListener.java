package nl.galtetro.provincie.utrecht;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener of the news and video ParallaxGridView. Its header views count as rows, so
 * the position is worked out from the first visible child like for a plain grid.
 */
class MainScrollListener implements AbsListView.OnScrollListener {

	private int lastScrollY;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * scrollY is estimated in pixels as the rows above the first visible one, each as high as
	 * that child, plus how far that child is scrolled out; 0 while the grid has no children.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View child = view.getChildAt(0);
		int scrollY = child == null ? 0 : -child.getTop() + firstVisibleItem * child.getHeight();
		MainActivity.onScrollChanged(scrollY, scrollY - lastScrollY);
		lastScrollY = scrollY;
	}
}
