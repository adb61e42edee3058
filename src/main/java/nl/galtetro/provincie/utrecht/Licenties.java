/*
 * Shows the bundled licence page from the app's assets in a transparent WebView with JavaScript
 * on. LicentiesWebClient receives the page's navigation, and the Up button closes the screen.
 */
package nl.galtetro.provincie.utrecht;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class Licenties extends ActionBarActivity {

	ActionBar actionBar;
	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The up arrow is enabled on the action bar before the content view is set.
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.licenties);
		webView = (WebView) findViewById(R.id.web);
		webView.loadUrl("file:///android_asset/licentie.html");

		webView.setScrollContainer(false);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setBackgroundColor(Color.TRANSPARENT);
		// The client is attached after loadUrl has been called.
		webView.setWebViewClient(new LicentiesWebClient(this));

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the menu is shown but has no items.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch(item.getItemId()){
		
		case android.R.id.home:
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	


}
