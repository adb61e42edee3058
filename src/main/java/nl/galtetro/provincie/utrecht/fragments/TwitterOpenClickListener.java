/*
 * Forwards a button click to the fragment's openTwitter, which opens the configured account in the
 * Twitter app.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.view.View;

class TwitterOpenClickListener implements View.OnClickListener {

	final TwitterFragment fragment;

	TwitterOpenClickListener(TwitterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openTwitter();
	}
}
