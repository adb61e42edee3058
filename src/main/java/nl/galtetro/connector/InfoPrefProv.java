/*
 * A preference whose row is freshly inflated from the setting_info_prov layout on every getView
 * call, ignoring convertView, so it shows that layout in place of the default preference row.
 */
package nl.galtetro.connector;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InfoPrefProv extends Preference {
	public InfoPrefProv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public View getView(View convertView, ViewGroup parent) {
	  LayoutInflater inflater =
	      (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  View view = inflater.inflate(LayoutIds.setting_info_prov, parent, false);
	  return view;
	}
}
