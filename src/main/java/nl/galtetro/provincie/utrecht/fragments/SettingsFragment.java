/*
 * Builds the settings screen from R.xml.pref_general, hides the main floating button, titles the
 * action bar, attaches click listeners to the beko and license preferences, and shows the app's
 * version name as the summary of the version preference.
 */
package nl.galtetro.provincie.utrecht.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import nl.galtetro.provincie.utrecht.MainActivity;
import nl.galtetro.provincie.utrecht.R;

public class SettingsFragment extends PreferenceFragment {

    Preference bekoPref;
    Preference versionPref;
    Preference licensePref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the floating button while settings are shown; selecting another item shows it
        // again.
        MainActivity.setFloatingButtonVisibility(false);
        if (MainActivity.actionBar != null) {
            MainActivity.actionBar.setTitle("Instellingen");
        }

        addPreferencesFromResource(R.xml.pref_general);

        // The keys must match pref_general; a missing beko, version or li entry gives null here,
        // and the listener or summary call below then throws.
        bekoPref = findPreference("beko");
        versionPref = findPreference("version");
        licensePref = findPreference("li");

        bekoPref.setOnPreferenceClickListener(new BekoClickListener(this));
        licensePref.setOnPreferenceClickListener(new LicenseClickListener(this));
        // Kept as the summary when the package lookup throws NameNotFoundException.
        String version = "Niet gevonden";
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the fallback summary
        }
        versionPref.setSummary(version);
    }
}
