/*
 * Opens the profile named by AppConfig.instance.getTwitterName() with an ACTION_VIEW intent,
 * started through the owning TwitterFragment when the link is tapped.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nl.galtetro.connector.AppConfig;

/**
 * The underlined link: opens the profile in the browser.
 */
class TwitterLinkClickListener implements View.OnClickListener {

	final TwitterFragment fragment;

	TwitterLinkClickListener(TwitterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + AppConfig.instance.getTwitterName())));
	}
}
