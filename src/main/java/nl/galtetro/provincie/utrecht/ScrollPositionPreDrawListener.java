package nl.galtetro.provincie.utrecht;

import android.view.ViewTreeObserver;

/**
 * Records the header image's height as offset: the scroll distance over which ScrollFadeListener
 * fades the header out.
 */
class ScrollPositionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final Article article;

	ScrollPositionPreDrawListener(Article article) {
		this.article = article;
	}

	@Override
	public boolean onPreDraw() {
		article.headerImage.getViewTreeObserver().removeOnPreDrawListener(this);
		article.offset = article.headerImage.getHeight();
		return true;
	}
}
