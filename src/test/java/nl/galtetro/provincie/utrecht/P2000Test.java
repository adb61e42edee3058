/*
 * Drives the P2000 screen under Robolectric. Each test writes an RSS feed into the temporary
 * folder that siteRoot points at, opens the drawer's P2000 entry and checks the grid's adapter,
 * its rows, the refresh spinner and the map activity that a tap starts. feed() dates every item
 * relative to the single now field, so time() can predict each row's clock text from the same
 * minute offsets. rows() flattens the grid into strings of item type plus shown texts, which the
 * first test compares against an exact list.
 */
package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nl.galtetro.connector.MapsView;
import nl.galtetro.connector.adapter.EmptyAdapter;
import nl.galtetro.connector.adapter.P2000Adapter;
import nl.galtetro.connector.model.FeedItem;

@RunWith(RobolectricTestRunner.class)
public class P2000Test extends AppTestSupport {

	/**
	 * Millisecond units: DAY is 86,400,000, so (DAY + HOUR) / MINUTE is 1500, an item 25 hours
	 * old.
	 */
	private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Read once per test instance so that feed() and time() count minutes back from the same
	 * instant; two clock reads could put an HH:mm text on either side of a minute boundary.
	 */
	private final long now = System.currentTimeMillis();

	@Override
	protected Path siteRoot() {
		// A fresh folder per test means a test that writes no feed finds no index file.
		return folder.getRoot().toPath();
	}

	/** Writes the feed with one item per {title, minutes ago, lat, long} (lat/long null: none). */
	private void feed(Object[]... items) throws Exception {
		// Locale.ENGLISH keeps day and month names in the English form an RSS pubDate uses,
		// whatever the JVM's default locale.
		SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<rss version=\"2.0\" xmlns:geo=\"http://www.w3.org/2003/01/geo/wgs84_pos#\"><channel><title>P2000</title>\n");
		for (Object[] item : items) {
			// item[1] was autoboxed to Long by item(), so it is cast back; the pubDate is now
			// minus that many minutes.
			xml.append("<item><title>").append(item[0]).append("</title><description>Regio Utrecht</description><pubDate>")
					.append(rfc822.format(new Date(now - (Long) item[1] * MINUTE))).append("</pubDate>");
			// Latitude and longitude are written as a pair, and only when lat is non-null, which
			// is how the Nieuwegein message ends up without a location.
			if (item[2] != null) {
				xml.append("<geo:lat>").append(item[2]).append("</geo:lat><geo:long>").append(item[3]).append("</geo:long>");
			}
			xml.append("</item>\n");
		}
		Path index = siteRoot().resolve("feeds.livep2000.nl/index");
		// A new temporary folder has no subfolders, so the parent must be created before writing.
		Files.createDirectories(index.getParent());
		Files.writeString(index, xml.append("</channel></rss>\n"));
	}

	private static Object[] item(String title, long minutesAgo, Double lat, Double lng) {
		return new Object[] {title, minutesAgo, lat, lng};
	}

	private void fullFeed() throws Exception {
		// The five ages are 3 and 40 minutes, 1500 minutes, 2940 minutes and 7200 minutes, one or
		// more under each of the four day dividers; the Zeist title carries escaped markup that
		// the first test expects to see shown as plain text.
		feed(item("A1 Utrecht Archimedeslaan Rit 12345", 3, 52.0842, 5.1703),
				item("P 2 Dienstverlening Nieuwegein", 40, null, null),
				item("P 1 &lt;b&gt;Brand&lt;/b&gt; woning Zeist", (DAY + HOUR) / MINUTE, 52.0894, 5.2335),
				item("A2 Amersfoort Stadsring", (2 * DAY + HOUR) / MINUTE, 52.1561, 5.3878),
				item("B1 Woerden Molenvliet", (5 * DAY) / MINUTE, 52.0853, 4.8836));
	}

	/** Selects the drawer's P2000 item and waits for the feed's list. */
	private static GridView openP2000() throws InterruptedException {
		MainActivity main = startMain().get();
		((NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer)).selectItem(4);
		idle();
		GridView grid = (GridView) main.findViewById(android.R.id.list);
		// The adapter is set asynchronously, so the grid is read only once it has one.
		idleUntil(() -> grid.getAdapter() != null);
		return grid;
	}

	/** Each row as its FeedItem type and the texts its view shows. */
	private static List<String> rows(GridView grid) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each row is inflated fresh with a null convertView, and its type comes from
			// P2000Adapter's static items list at the same index.
			View view = grid.getAdapter().getView(i, null, grid);
			String row = String.valueOf(((FeedItem) P2000Adapter.items.get(i)).getType());
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView date = (TextView) view.findViewById(R.id.p2000_date);
			// A row without title or date views contributes only its type number, which is why the
			// type 0 and type 3 rows read as bare "0" and "3".
			rows.add(row + (title == null ? "" : " " + title.getText()) + (date == null ? "" : " " + date.getText()));
		}
		return rows;
	}

	private String time(long minutesAgo) {
		// Uses the default time zone and the shared now, so the same minutesAgo yields the HH:mm
		// text the row shows.
		return new SimpleDateFormat("HH:mm").format(new Date(now - minutesAgo * MINUTE));
	}

	/** Pull to refresh: calls the layout's refresh listener as a finished pull does (Robolectric never ends the spinner's animation). */
	private static void pull(GridView grid) throws Exception {
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid.getParent();
		// The listener sits in a private field with no getter, so reflection reads it.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		// isRefreshing stays true until the reload completes, so this waits for the new content.
		idleUntil(() -> !swipe.isRefreshing());
	}

	@Test
	public void p2000ItemShowsTheFeedWithDayDividers() throws Exception {
		fullFeed();
		GridView grid = openP2000();
		assertTrue(grid.getAdapter() instanceof P2000Adapter);
		// Type 0 heads the list, type 1 rows are day dividers and type 2 rows are messages. A type
		// 3 row follows the today block and also closes the list. The 40-minute message stays
		// under Vandaag, and the five-day message falls under Langer geleden.
		assertEquals(Arrays.asList("0", "1 Vandaag",
				"2 A1 Utrecht Archimedeslaan Rit 12345 " + time(3),
				"2 P 2 Dienstverlening Nieuwegein " + time(40),
				"3", "1 Gisteren", "2 P 1 Brand woning Zeist " + time((DAY + HOUR) / MINUTE),
				"1 Twee dagen geleden", "2 A2 Amersfoort Stadsring " + time((2 * DAY + HOUR) / MINUTE),
				"1 Langer geleden", "2 B1 Woerden Molenvliet " + time(5 * DAY / MINUTE), "3"), rows(grid));
		assertFalse(((SwipeRefreshLayout) grid.getParent()).isRefreshing());
	}

	@Test
	public void pullToRefreshReloadsAndAMissingOrEmptyFeedShowsTheErrorCard() throws Exception {
		GridView grid = openP2000();
		// No feed has been written yet, so the first load fails and EmptyAdapter holds a single
		// error card.
		assertTrue(grid.getAdapter() instanceof EmptyAdapter);
		assertEquals(1, grid.getAdapter().getCount());
		TextView error = (TextView) ((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0);
		assertEquals("Er kon niets worden geladen.", error.getText().toString());

		fullFeed();
		pull(grid);
		assertTrue(grid.getAdapter() instanceof P2000Adapter);
		// 12 rows: the header, four dividers, five messages and two type 3 rows, as listed in the
		// first test.
		assertEquals(12, grid.getAdapter().getCount());

		// With no items, feed() still writes a valid but empty channel, and that is shown as the
		// error card too.
		feed();
		pull(grid);
		assertTrue(grid.getAdapter() instanceof EmptyAdapter);
		assertFalse(((SwipeRefreshLayout) grid.getParent()).isRefreshing());
	}

	@Test
	public void tappingAMessageShowsItOnTheMap() throws Exception {
		fullFeed();
		GridView grid = openP2000();
		// Position 8 is the Amersfoort message (0 header, 1 Vandaag, 2–3 messages, 4 type 3, 5
		// Gisteren, 6 Zeist, 7 Twee dagen, 8); the intent carries that position as its id extra.
		grid.getAdapter().getView(8, null, grid).findViewById(R.id.main_hover).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MapsView.class.getName(), intent.getComponent().getClassName());
		assertEquals(8, intent.getIntExtra("id", -1));

		MapsView maps = Robolectric.buildActivity(MapsView.class, intent).setup().get();
		TextView map = (TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// The text gives the marker title and coordinates, then the camera target and zoom 15.
		assertEquals("A2 Amersfoort Stadsring @ 52.1561,5.3878\n52.1561,5.3878 zoom 15.0", map.getText().toString());
		assertFalse(maps.isFinishing());
	}

	@Test
	public void messageWithoutLocationShowsToastAndCloses() throws Exception {
		fullFeed();
		GridView grid = openP2000();
		// Position 3 is the Nieuwegein message, written without geo:lat and geo:long.
		grid.getAdapter().getView(3, null, grid).findViewById(R.id.main_hover).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

		MapsView maps = Robolectric.buildActivity(MapsView.class, intent).setup().get();
		// With no coordinates for that id, MapsView shows this toast and finishes during setup.
		assertEquals("Kon geen geschikte locatie vinden. (304)", ShadowToast.getTextOfLatestToast());
		assertTrue(maps.isFinishing());
	}
}
