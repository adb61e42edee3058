package nl.galtetro.provincie.utrecht;

import android.view.ViewTreeObserver;

/**
 * Records where the article image lies in its parent (marginTop, marginLeft).
 */
class TextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final Article article;

	TextPreDrawListener(Article article) {
		this.article = article;
	}

	@Override
	public boolean onPreDraw() {
		article.thirdImage.getViewTreeObserver().removeOnPreDrawListener(this);
		article.marginTop = article.thirdImage.getTop();
		article.marginLeft = article.thirdImage.getLeft();
		return true;
	}
}
