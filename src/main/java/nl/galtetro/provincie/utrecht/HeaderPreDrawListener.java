package nl.galtetro.provincie.utrecht;

import android.view.ViewTreeObserver;

/**
 * Before the first draw: works out where the tapped card was against the header image (the
 * extras left, top, width and height) and starts the entry animation from there.
 */
class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final Article article;

	HeaderPreDrawListener(Article article) {
		this.article = article;
	}

	@Override
	public boolean onPreDraw() {
		article.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);

		int[] location = new int[2];
		article.headerImage.getLocationOnScreen(location);
		article.startX = article.leftPosition - location[0];
		article.startY = article.topPosition - location[1];
		// A header not measured yet counts as 1 pixel wide and high.
		article.startScaleX = article.width / (float) Math.max(article.headerImage.getWidth(), 1);
		article.startScaleY = article.height / (float) Math.max(article.headerImage.getHeight(), 1);

		article.runEntryAnimation();
		return true;
	}
}
