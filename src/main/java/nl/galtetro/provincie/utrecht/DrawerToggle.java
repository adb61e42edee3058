package nl.galtetro.provincie.utrecht;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * The drawer's action bar toggle. Opening the drawer once is remembered, so it is not opened by
 * itself on the next start; opening and closing rebuild the options menu, which depends on the
 * drawer's state.
 */
class DrawerToggle extends ActionBarDrawerToggle {

	final NavigationDrawerFragment fragment;
	final Activity activity;

	DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
		super(activity, drawerLayout, openRes, closeRes);
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		if (!fragment.isAdded()) {
			return;
		}
		if (!fragment.userLearnedDrawer) {
			// The key NavigationDrawerFragment reads back in onCreate.
			fragment.userLearnedDrawer = true;
			PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putBoolean("navigation_drawer_learned", true).apply();
		}
		((ActionBarActivity) activity).supportInvalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		if (!fragment.isAdded()) {
			return;
		}
		((ActionBarActivity) activity).supportInvalidateOptionsMenu();
	}
}
