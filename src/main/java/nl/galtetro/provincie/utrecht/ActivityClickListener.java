package nl.galtetro.provincie.utrecht;

import android.view.View;

/**
 * The floating button: opens the Upload screen.
 */
class ActivityClickListener implements View.OnClickListener {

	final MainActivity activity;

	ActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUpload();
	}
}
