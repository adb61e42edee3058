/*
 * Robolectric tests of MainActivity's navigation drawer against the default NewsSite data. They
 * check the ten items, the start on Nieuws at position 2, and the screens that positions 3 to 5
 * and 9 swap in. They check that positions 7 and 8 start other activities while keeping the
 * screen, when the drawer opens by itself, and that the selection survives recreation. The helpers
 * read the drawer fragment, the container fragment and the drawer state, and tap rows as a user
 * would.
 */
package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nl.galtetro.connector.util.ApiEndpoints;
import nl.galtetro.provincie.utrecht.fragments.AdvertFragment;
import nl.galtetro.provincie.utrecht.fragments.P2000Fragment;
import nl.galtetro.provincie.utrecht.fragments.SettingsFragment;
import nl.galtetro.provincie.utrecht.fragments.TwitterFragment;
import nl.galtetro.provincie.utrecht.fragments.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

	private static NavigationDrawerFragment drawer(MainActivity main) {
		return (NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
	}

	private static Fragment shown(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	private static boolean drawerOpen(MainActivity main) {
		return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(main.findViewById(R.id.navigation_drawer));
	}

	private static void tap(MainActivity main, int position) {
		// The drawer fragment's root view is the ListView. The row is built fresh and its position
		// doubles as the id; idling lets the resulting fragment change complete.
		ListView list = (ListView) drawer(main).getView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	@Test
	public void startShowsDrawerAndSelectsTheNewsOfTheSite() throws Exception {
		MainActivity main = startMain().get();
		NavigationDrawerFragment drawer = drawer(main);
		assertEquals(10, drawer.items.size());
		assertEquals(2, drawer.adapter.selectedPosition);
		assertEquals("Nieuws", ((TextView) drawer.adapter.getView(2, null, null).findViewById(R.id.title)).getText().toString());
		assertTrue(shown(main) instanceof AdvertFragment);

		GridView grid = (GridView) shown(main).getView().findViewById(android.R.id.list);
		// The adapter is set only once the news load finishes, so wait for it.
		idleUntil(() -> grid.getAdapter() != null);
		// The site's five items: the first as the header, "Meer nieuws", four cards and the footer.
		assertEquals(7, grid.getAdapter().getCount());
		View header = grid.getAdapter().getView(0, null, grid);
		assertEquals("Provincie opent vernieuwd fietspad langs de Vecht", ((TextView) header.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void drawerItemsSwapTheScreenAndTheHighlight() {
		MainActivity main = startMain().get();
		Class<?>[] screens = {VideoFragment.class, P2000Fragment.class, TwitterFragment.class};
		// Positions 3, 4 and 5 map to screens[0..2]; the adapter's selectedPosition and the
		// ListView's checked row must both follow each tap.
		for (int position = 3; position <= 5; position++) {
			tap(main, position);
			assertEquals(screens[position - 3], shown(main).getClass());
			assertEquals(position, drawer(main).adapter.selectedPosition);
			assertEquals(position, ((ListView) drawer(main).getView()).getCheckedItemPosition());
		}
		tap(main, 9);
		assertTrue(shown(main) instanceof SettingsFragment);
		assertEquals(9, drawer(main).adapter.selectedPosition);
	}

	@Test
	public void externalAndUploadItemsStartActivitiesAndKeepTheScreen() {
		MainActivity main = startMain().get();
		Fragment news = shown(main);
		// Position 8 opens the external address from ApiEndpoints in a viewer, read from the
		// activity's shadow.
		tap(main, 8);
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(ApiEndpoints.getExternalUrl(), browser.getDataString());

		tap(main, 7);
		// The Upload start is read from the application's shadow rather than the activity's.
		Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Upload.class.getName(), upload.getComponent().getClassName());
		// Neither tap changes the shown fragment or the highlight, which stays on news at 2.
		assertEquals(news, shown(main));
		assertEquals(2, drawer(main).adapter.selectedPosition);
	}

	@Test
	public void drawerOpensOnFirstStartUntilItHasBeenOpenedOnce() {
		// Preferences start empty in each test, so the first activity opens the drawer.
		MainActivity first = startMain().get();
		assertTrue(drawerOpen(first));

		// Opening it records the preference, and the menu built while it is open shows the app name.
		tap(first, 4);
		DrawerLayout layout = (DrawerLayout) first.findViewById(R.id.drawer_layout);
		// Passing false skips the animation, so one idle settles the drawer before the title is
		// read.
		layout.closeDrawer(first.findViewById(R.id.navigation_drawer), false);
		idle();
		assertEquals("P2000", first.getSupportActionBar().getTitle().toString());
		layout.openDrawer(first.findViewById(R.id.navigation_drawer), false);
		idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("navigation_drawer_learned", false));
		assertEquals("Provincie Utrecht", first.getSupportActionBar().getTitle().toString());

		// A second activity in the same test sees the stored preference and starts with the drawer
		// closed.
		assertFalse(drawerOpen(startMain().get()));
	}

	@Test
	public void selectedPositionSurvivesRecreation() {
		ActivityController<MainActivity> controller = startMain();
		tap(controller.get(), 4);
		// After recreate the drawer restores position 4 and the P2000 screen, and it stays closed.
		controller.recreate();
		idle();
		MainActivity main = controller.get();
		assertEquals(4, drawer(main).adapter.selectedPosition);
		assertTrue(shown(main) instanceof P2000Fragment);
		assertFalse(drawerOpen(main));
	}
}
