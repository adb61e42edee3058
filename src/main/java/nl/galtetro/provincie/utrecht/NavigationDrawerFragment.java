/*
 * Builds the drawer list from NavigationItems and keeps the selected position, which is 2 by
 * default or restored from saved state. A selection marks the row when the item is selectable,
 * closes the drawer and passes the position to the host. onAttach requires the host to implement
 * OnItemSelectedListener. onCreate reads the preference and the saved state, and onCreateView
 * inflates the list and loads the items. The host then calls setUp to wire the DrawerLayout and
 * the toggle and to select the starting item.
 */
package nl.galtetro.provincie.utrecht;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import nl.galtetro.connector.adapter.DrawerAdapter;
import nl.galtetro.connector.model.NavigationItem;
import nl.galtetro.provincie.utrecht.fragments.AdvertFragment;

public class NavigationDrawerFragment extends Fragment {
	/**
	 * A raw list of NavigationItem, indexed by drawer position; getDrawerItem and createFragment
	 * cast each entry.
	 */
	public ArrayList items;

	private OnItemSelectedListener callbacks;
	ActionBarDrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;


	private View fragmentContainerView;
	private int selectedPosition = 2;
	private boolean restoredState;
	/**
	 * Read from default shared preferences. While it is false and no state was restored, setUp
	 * opens the drawer.
	 */
	boolean userLearnedDrawer;
	private ListView drawerList;

DrawerAdapter adapter;

	private void setupActionBarTitle() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(R.string.app_name);
	}

	private ActionBar getActionBar() {
		return ((ActionBarActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * Every selection re-enables the floating button. Rows are checked only when drawerList exists
	 * and the item is selectable. The drawer closes before the host is told, and a detached
	 * fragment has null callbacks and skips that call.
	 */
	void selectItem(int position) {
		selectedPosition = position;
		MainActivity.setFloatingButtonVisibility(true);
		if (drawerList != null && getDrawerItem(position).selectable) {
			adapter.setSelectedPosition(position);
			drawerList.setItemChecked(position, true);
		}
		
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(fragmentContainerView);
		}
		if (callbacks != null) {
			callbacks.onItemSelected(position);
		}
	
	
	}

	/**
	 * Needs drawerList already inflated. onCreate has run by now, so a restored selectedPosition
	 * is highlighted.
	 */
	public void loadDrawerItems() {
		items = (new NavigationItems()).getItems();
		adapter = new DrawerAdapter(getActivity().getApplicationContext(), items);
		drawerList.setAdapter(adapter);
		adapter.setSelectedPosition(selectedPosition);

	}

	


	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);

	}


	/**
	 * Items without a fragment get a new AdvertFragment each time. Items with one return the same
	 * stored instance on every call.
	 */
	public Fragment createFragment(int position) {
		return ( (((NavigationItem) items.get(position)).fragment == null) ? new AdvertFragment() : ((NavigationItem) items.get(position)).fragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		drawerList = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		loadDrawerItems();

		return drawerList;
	}

	/**
	 * Needs items loaded (onCreateView) and the host's layout set, because it looks up fragmentId
	 * and selects selectedPosition before a first run opens the drawer, which selectItem closes.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		fragmentContainerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow , GravityCompat.START);
		ActionBar actionBar = getActionBar();

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		drawerToggle = new DrawerToggle(this, getActivity(), this.drawerLayout, R.string.app_name, R.string.app_name);
		selectItem(selectedPosition);
		if(!userLearnedDrawer && !restoredState){
			this.drawerLayout.openDrawer(fragmentContainerView);
		}
		// The runnable is queued on the drawer's thread and runs after setUp returns.
		this.drawerLayout.post(new DrawerSyncRunnable(this));
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			callbacks = (OnItemSelectedListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with a message naming the interface the host must implement.
			throw new ClassCastException("Activity must implement OnItemSelectedListener.");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The global menu and the app-name title show only while the drawer is open.
		if (drawerLayout != null && isDrawerOpen()) {
			inflater.inflate(R.menu.global, menu);
			setupActionBarTitle();
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home button to open or close the drawer.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public NavigationItem getDrawerItem(int position){
		return ((NavigationItem) items.get(position));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The key "navigation_drawer_learned" defaults to false, so a first run shows the drawer.
		userLearnedDrawer = sp.getBoolean("navigation_drawer_learned", false);
		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
			restoredState = true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without this call, onCreateOptionsMenu in this fragment is not invoked.
		setHasOptionsMenu(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This key must match the one read back in onCreate.
		outState.putInt("selected_navigation_drawer_position", selectedPosition);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// drawerToggle is created in setUp, so this assumes setUp ran before any configuration
		// change.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that a later selectItem no longer calls into the detached activity.
		callbacks = null;
	}


}
