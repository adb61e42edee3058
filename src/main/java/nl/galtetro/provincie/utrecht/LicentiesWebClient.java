package nl.galtetro.provincie.utrecht;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links in the licence page open in the browser instead of the WebView.
 */
class LicentiesWebClient extends WebViewClient {

	final Licenties activity;

	LicentiesWebClient(Licenties activity) {
		this.activity = activity;
	}

	/**
	 * WebViewClient's WebResourceRequest variant delegates to this one.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
