/*
 * Runs on the UI thread after a license preference click and starts the Licenties activity,
 * reaching the fragment and its activity through the listener's settings field.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.content.Intent;

import nl.galtetro.provincie.utrecht.Licenties;

class OpenLicensesRunnable implements Runnable {

	final LicenseClickListener licenseClick;

	OpenLicensesRunnable(LicenseClickListener licenseClick) {
		this.licenseClick = licenseClick;
	}

	@Override
	public void run() {
		Intent intent = new Intent(licenseClick.settings.getActivity(), Licenties.class);
		licenseClick.settings.startActivity(intent);
	}
}
