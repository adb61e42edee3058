package nl.galtetro.provincie.utrecht;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Makes the content background start where the content starts (the two share a parent).
 */
class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final Article article;

	ContentPreDrawListener(Article article) {
		this.article = article;
	}

	@Override
	public boolean onPreDraw() {
		article.contentBackLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) article.contentBackLayout.getLayoutParams();
		params.topMargin = article.contentLayout.getTop();
		article.contentBackLayout.setLayoutParams(params);
		return true;
	}
}
