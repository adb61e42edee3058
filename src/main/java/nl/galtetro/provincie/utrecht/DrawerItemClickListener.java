/*
 * Passes each drawer list tap to the fragment's selectItem using only the position; the row's view
 * and id are not used.
 */
package nl.galtetro.provincie.utrecht;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a drawer row selects that position.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {

	final NavigationDrawerFragment fragment;

	DrawerItemClickListener(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectItem(position);
	}
}
