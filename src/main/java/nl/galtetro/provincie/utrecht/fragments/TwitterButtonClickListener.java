package nl.galtetro.provincie.utrecht.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Button handler used when the Twitter app is missing: opens its page in the store app.
 */
class TwitterButtonClickListener implements View.OnClickListener {

	final TwitterFragment fragment;

	TwitterButtonClickListener(TwitterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.twitter.android")));
	}
}
