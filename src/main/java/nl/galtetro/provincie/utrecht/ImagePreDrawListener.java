/*
 * One-shot layout hook for Article: before the first draw, once the header image has been
 * measured, it copies that height onto the image background.
 */
package nl.galtetro.provincie.utrecht;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Gives the image background the height of the header image.
 */
class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final Article article;

	ImagePreDrawListener(Article article) {
		this.article = article;
	}

	@Override
	public boolean onPreDraw() {
		// Removed first so it runs only once.
		article.backImageLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		ViewGroup.LayoutParams params = article.backImageLayout.getLayoutParams();
		params.height = article.headerImage.getHeight();
		article.backImageLayout.setLayoutParams(params);
		return true;
	}
}
