package nl.galtetro.provincie.utrecht;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows a page's fullscreen video in the article's videoContainer over nonVideoView, and hides
 * it again.
 */
class FullscreenChromeClient extends WebChromeClient {

	final Article article;
	private View customView;
	private CustomViewCallback customViewCallback;

	FullscreenChromeClient(Article article) {
		this.article = article;
	}

	/**
	 * Only one video at a time: a second one is refused at once.
	 */
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		customView = view;
		customViewCallback = callback;
		article.videoContainer.addView(view);
		article.videoContainer.setVisibility(View.VISIBLE);
		article.nonVideoView.setVisibility(View.GONE);
	}

	@Override
	public void onHideCustomView() {
		if (customView == null) {
			return;
		}
		article.videoContainer.removeView(customView);
		article.videoContainer.setVisibility(View.GONE);
		article.nonVideoView.setVisibility(View.VISIBLE);
		customViewCallback.onCustomViewHidden();
		customView = null;
		customViewCallback = null;
	}

	/**
	 * Returns whether a fullscreen video was left.
	 */
	boolean exitFullscreen() {
		if (customView != null) {
			onHideCustomView();
			return true;
		}
		return false;
	}
}
