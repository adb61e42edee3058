package nl.galtetro.provincie.utrecht.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store app, so it can be rated.
 */
class BekoRunnable implements Runnable {

	final BekoClickListener beko;

	BekoRunnable(BekoClickListener beko) {
		this.beko = beko;
	}

	@Override
	public void run() {
		Activity activity = beko.settings.getActivity();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
