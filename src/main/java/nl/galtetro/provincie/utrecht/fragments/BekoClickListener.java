/*
 * Handles a preference click by posting a BekoRunnable, built with this listener, to the settings
 * fragment's activity UI thread, and returns true.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.preference.Preference;

class BekoClickListener implements Preference.OnPreferenceClickListener {

	final SettingsFragment settings;

	BekoClickListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.getActivity().runOnUiThread(new BekoRunnable(this));
		return true;
	}
}
