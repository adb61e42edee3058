/*
 * Starts MainActivity and prints its first screen: the action bar title and whether the drawer is
 * open, one line per drawer item, then the texts of each grid row once the grid has an adapter.
 * Nothing is asserted, so the test fails only when something throws.
 */
package nl.galtetro.provincie.utrecht;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.galtetro.connector.model.NavigationItem;

/**
 * The README's start: MainActivity under Robolectric against the stand-in site with its sample
 * data, printing what the first screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

	@Test
	public void start() throws Exception {
		MainActivity main = startMain().get();
		NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		System.out.println("== " + main.getSupportActionBar().getTitle() + " (drawer " + (drawerLayout.isDrawerOpen(main.findViewById(R.id.navigation_drawer)) ? "open" : "closed") + ")");
		for (int i = 0; i < drawer.items.size(); i++) {
			NavigationItem item = drawer.getDrawerItem(i);
			// Type 0 prints as the header image and type 1 as a separator; other types print their
			// title and icon type.
			String row = item.type == 0 ? "[header image]" : item.type == 1 ? "----" : item.title + " (icon " + item.iconType + ")";
			// A row is marked only when it is both the adapter's selected position and selectable.
			System.out.println("drawer " + i + ": " + row + (i == drawer.adapter.selectedPosition && item.selectable ? "  <- selected" : ""));
		}
		GridView grid = (GridView) main.findViewById(android.R.id.list);
		// The news rows arrive asynchronously, so the loop waits for the adapter first.
		idleUntil(() -> grid.getAdapter() != null);
		ListAdapter rows = grid.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("news " + i + ": " + texts(rows.getView(i, null, grid)));
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			// The trailing space keeps texts from nested views apart once they are concatenated.
			return ((TextView) view).getText() + " ";
		}
		StringBuilder text = new StringBuilder();
		// Groups are walked depth first in child order; a view that is neither a TextView nor a
		// group adds an empty string.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
}
