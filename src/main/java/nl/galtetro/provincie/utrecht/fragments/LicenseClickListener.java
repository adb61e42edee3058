/*
 * Handles a preference click by posting an OpenLicensesRunnable to the settings fragment's
 * activity UI thread; returning true marks the click as handled.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.preference.Preference;

class LicenseClickListener implements Preference.OnPreferenceClickListener {

	final SettingsFragment settings;

	LicenseClickListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.getActivity().runOnUiThread(new OpenLicensesRunnable(this));
		return true;
	}
}
