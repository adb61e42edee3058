package nl.galtetro.provincie.utrecht;

import android.widget.ScrollView;

import com.melnykov.fab.ObservableScrollView;

/**
 * Fades the header image out as the article scrolls: fully shown at the top, gone once the page
 * has scrolled by offset pixels.
 */
class ScrollFadeListener implements ObservableScrollView.OnScrollChangedListener {

	final Article article;

	ScrollFadeListener(Article article) {
		this.article = article;
	}

	@Override
	public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
		int faded = Math.min(255, Math.max(0, 255 * t / Math.max(article.offset, 1)));
		article.setImageAlpha(article.headerImage, 255 - faded);
	}
}
