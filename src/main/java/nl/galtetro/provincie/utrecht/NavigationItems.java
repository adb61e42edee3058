package nl.galtetro.provincie.utrecht;

import java.util.ArrayList;

import nl.galtetro.connector.model.NavigationItem;
import nl.galtetro.provincie.utrecht.fragments.P2000Fragment;
import nl.galtetro.provincie.utrecht.fragments.SettingsFragment;
import nl.galtetro.provincie.utrecht.fragments.TwitterFragment;
import nl.galtetro.provincie.utrecht.fragments.VideoFragment;

/**
 * The drawer's rows. Position 2, the news, is the default selection; its fragment is null, so
 * NavigationDrawerFragment.createFragment gives a new AdvertFragment each time.
 */
class NavigationItems {

	static final int TYPE_IMAGE = 0;
	static final int TYPE_SEPARATOR = 1;
	static final int TYPE_ITEM = 2;

	/**
	 * A new list, with new fragments, on every call.
	 */
	ArrayList<NavigationItem> getItems() {
		ArrayList<NavigationItem> items = new ArrayList<NavigationItem>();
		items.add(new NavigationItem(TYPE_IMAGE, 0, null, false, false, false, null));
		items.add(new NavigationItem(TYPE_SEPARATOR, 0, null, false, false, false, null));
		items.add(new NavigationItem(TYPE_ITEM, 1, "Nieuws", false, false, true, null));
		items.add(new NavigationItem(TYPE_ITEM, 2, "Video's", false, false, true, new VideoFragment()));
		items.add(new NavigationItem(TYPE_ITEM, 3, "P2000", false, false, true, new P2000Fragment()));
		items.add(new NavigationItem(TYPE_ITEM, 4, "Twitter", false, false, true, new TwitterFragment()));
		items.add(new NavigationItem(TYPE_SEPARATOR, 0, null, false, false, false, null));
		// Neither of these two replaces the screen, so neither gets the highlight.
		items.add(new NavigationItem(TYPE_ITEM, 5, "Foto's insturen", false, true, false, null));
		items.add(new NavigationItem(TYPE_ITEM, 0, "Website", true, false, false, null));
		items.add(new NavigationItem(TYPE_ITEM, 0, "Instellingen", false, false, true, new SettingsFragment()));
		return items;
	}
}
