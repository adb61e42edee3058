/*
 * Robolectric tests of the news list and the Article screen. Most tests read the default NewsSite
 * data. Others write a feed into a temporary folder with serve and restart NewsSite on it, storing
 * the new site in site so the base class stops it. Cards are opened by clicking their hover view,
 * the started intent is turned into a real activity, and the geocoder is replaced so the maps
 * tests get a fixed answer.
 */
package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import nl.galtetro.connector.MapsView;
import nl.galtetro.connector.view.Gallery;
import nl.galtetro.provincie.utrecht.fragments.AdvertFragment;
import standin.NewsSite;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewsTest.OneKnownAddress.class)
public class NewsTest extends AppTestSupport {

	/** Robolectric's own geocoder shadow does not answer the blocking lookup MapsView makes. */
	@Implements(Geocoder.class)
	public static class OneKnownAddress {
		@Implementation
		protected List<Address> getFromLocationName(String name, int maxResults) {
			Address address = new Address(Locale.getDefault());
			address.setLatitude(52.0);
			address.setLongitude(5.4);
			// Only the one name compared here gets a result, at the coordinates the maps test
			// expects in the map text; any other name gets an empty list.
			return name.equals("Drostestraat 1, Amerongen") ? List.of(address) : List.of();
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private void serve(String... items) throws Exception {
		// The path mirrors host and feed path under the folder root, so a NewsSite started on that
		// root serves it as the news feed.
		Path file = tmp.getRoot().toPath().resolve("www.news-site.example/android/2/news.php");
		Files.createDirectories(file.getParent());
		// A single argument is written as it is, which lets a test serve non-JSON. Two or more are
		// wrapped as an items array, so a lone item would not be wrapped.
		Files.writeString(file, items.length == 1 ? items[0] : "{\"items\":[" + String.join(",", items) + "]}");
	}

	/**
	 * address is inserted unquoted, so callers pass either a quoted empty string or the JSON null
	 * literal.
	 */
	private static String item(String id, String title, String address) {
		return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"date\":\"d\",\"share\":\"s\",\"content\":\"c\","
				+ "\"link\":\"l\",\"image\":\"i\",\"address\":" + address + ",\"gal\":\"false\"}";
	}

	/**
	 * Turns gal into the string true and adds a gallery of count copies of one photo.
	 */
	private static String photos(String id, int count) {
		String photo = "{\"url\":\"http://www.news-site.example/images/gallery1.png\",\"caption\":\"c\"}";
		return item(id, "Foto's", "\"\"").replace("\"gal\":\"false\"",
				"\"gal\":\"true\",\"gallery\":[" + String.join(",", Collections.nCopies(count, photo)) + "]");
	}

	private static GridView grid(MainActivity main) throws InterruptedException {
		GridView grid = (GridView) main.findViewById(android.R.id.list);
		idleUntil(() -> grid.getAdapter() != null);
		return grid;
	}

	private static String text(GridView grid, int row, int id) {
		TextView view = (TextView) grid.getAdapter().getView(row, null, grid).findViewById(id);
		// Null when the row has no view with that id, as in the footer.
		return view == null ? null : view.getText().toString();
	}

	private static void pullToRefresh(MainActivity main) {
		// The swipe listener is read from SwipeRefreshLayout's private field and called as a pull
		// would call it; the check after idling shows the spinner was turned off.
		SwipeRefreshLayout layout = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout);
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
		idle();
		assertFalse(layout.isRefreshing());
	}

	private static void assertErrorCard(GridView grid) {
		assertEquals(1, grid.getAdapter().getCount());
		// The error state is a single row whose first child carries the message.
		TextView card = (TextView) ((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0);
		assertEquals("Er kon niets worden geladen.", card.getText().toString());
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static <T extends Activity> T startNext(Class<T> type) {
		// Builds and fully sets up the activity the app just asked to start, using that intent.
		return Robolectric.buildActivity(type, nextStarted()).setup().get();
	}

	private static Article openCard(MainActivity main, int row) throws InterruptedException {
		GridView grid = grid(main);
		grid.getAdapter().getView(row, null, grid).findViewById(R.id.main_hover).performClick();
		return startNext(Article.class);
	}

	@Test
	public void newsListShowsHeaderMoreNewsCardsAndFooterAndRefreshReplacesTheHeader() throws Exception {
		MainActivity main = startMain().get();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AdvertFragment);
		GridView grid = grid(main);
		assertEquals(7, grid.getAdapter().getCount());
		View header = grid.getAdapter().getView(0, null, grid);
		assertEquals("Provincie opent vernieuwd fietspad langs de Vecht", text(grid, 0, R.id.title));
		assertEquals("Meer nieuws", text(grid, 1, R.id.title));
		assertEquals("Extra geld voor natuur op de Utrechtse Heuvelrug", text(grid, 2, R.id.title));
		assertEquals("9 maart 2025", text(grid, 2, R.id.p2000_date));
		assertNull(text(grid, 6, R.id.title));

		pullToRefresh(main);
		assertEquals(7, grid.getAdapter().getCount());
		// A refresh builds a new header view rather than keeping the old one.
		assertNotSame(header, grid.getAdapter().getView(0, null, grid));
	}

	@Test
	public void failedLoadsShowTheErrorCardAndABadIdEndsTheListKeepingTheItemsBefore() throws Exception {
		// With the site stopped before start, the first load fails and shows the error card.
		site.stop();
		MainActivity main = startMain().get();
		GridView grid = grid(main);
		assertErrorCard(grid);

		// An entry that lacks its title is skipped on its own.
		serve(item("1", "Eerste", "\"\""), "{\"id\":\"9\"}", item("2", "Fiets &amp; <b>trein</b>", "\"\""),
				item("drie", "Derde", "\"\""), item("4", "Vierde", "\"\""));
		site = NewsSite.start(tmp.getRoot().toPath());
		pullToRefresh(main);
		// Item 9 lacks a title and is skipped, and id drie ends the list, so items 1 and 2 remain.
		// Header, Meer nieuws, one card and footer make four rows.
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Eerste", text(grid, 0, R.id.title));
		// The title's entity is decoded and its tags are removed.
		assertEquals("Fiets & trein", text(grid, 2, R.id.title));

		// The running site now returns this page for the feed; it is not JSON, so the error card
		// comes back.
		serve("<html>Onderhoud</html>");
		pullToRefresh(main);
		assertErrorCard(grid);
	}

	@Test
	public void headerOpensItsArticleWithSharedBitmapEntryAnimationAndScrollFade() throws Exception {
		View header = grid(startMain().get()).getChildAt(0);
		ImageView image = (ImageView) header.findViewById(R.id.imageView);
		// Waiting for the card image lets the test compare it with the article's header bitmap.
		idleUntil(() -> image.getDrawable() != null);
		header.performClick();
		Intent intent = nextStarted();

		// Pausing frames keeps the entry animation at its start, so its first state can be read.
		ShadowChoreographer.setPaused(true);
		Article article = Robolectric.buildActivity(Article.class, intent).setup().get();
		// One frame: layout, then the pre-draw listeners put the header image where the tapped one was.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		ImageView headerImage = article.headerImage;
		// At the start the header image sits at the tapped image's left, scaled by the tapped
		// width over its own, with the content invisible.
		assertEquals(intent.getIntExtra("left", -1), headerImage.getTranslationX(), 0);
		assertEquals(intent.getIntExtra("width", -1) / (float) headerImage.getWidth(), headerImage.getScaleX(), 0.001);
		assertEquals(0, article.contentLayout.getAlpha(), 0);
		ShadowChoreographer.setPaused(false);
		// One unpaused second lets the animation finish: no offset and full opacity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, headerImage.getTranslationX(), 0);
		assertEquals(1, article.contentLayout.getAlpha(), 0);

		assertSame(((BitmapDrawable) image.getDrawable()).getBitmap(), ((BitmapDrawable) headerImage.getDrawable()).getBitmap());
		assertEquals("Provincie opent vernieuwd fietspad langs de Vecht", article.titleView.getText().toString());
		assertEquals("Delen Foto's Maps", article.shareTitleView.getText() + " " + article.imagesTitleView.getText() + " "
				+ article.mapsTitleView.getText());
		// The page goes through loadDataWithBaseURL and links the stylesheet from the app's
		// assets.
		String page = shadowOf(article.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("href=\"file:///android_asset/style.css\""));
		assertTrue(page.contains("<div id='content'><p>Het vernieuwde fietspad langs de Vecht is maandag geopend."));

		// The header image fades out over its own height (250 px).
		article.scrollView.scrollTo(0, 100);
		// 255 - 25500 / 250 = 255 - 102 = 153 after scrolling 100 of 250 pixels.
		assertEquals(255 - 255 * 100 / 250, headerImage.getDrawable().getAlpha());
	}

	@Test
	public void backLeavesFullscreenVideoThenGoesBackInThePageThenClosesAndHomeCloses() throws Exception {
		MainActivity main = startMain().get();
		Article article = openCard(main, 2);
		boolean[] hidden = {false};
		// Entering fullscreen video hides the rest of the page; the callback records when the
		// video is dismissed.
		shadowOf(article.webView).getWebChromeClient().onShowCustomView(new View(article), () -> hidden[0] = true);
		assertEquals(View.GONE, article.nonVideoView.getVisibility());

		// Back works in order: it leaves the video, then goes back in the web view while it can,
		// then finishes.
		article.onBackPressed();
		assertTrue(hidden[0]);
		assertEquals(View.VISIBLE, article.nonVideoView.getVisibility());
		shadowOf(article.webView).setCanGoBack(true);
		article.onBackPressed();
		assertEquals(1, shadowOf(article.webView).getGoBackInvocations());
		assertFalse(article.isFinishing());
		shadowOf(article.webView).setCanGoBack(false);
		article.onBackPressed();
		assertTrue(article.isFinishing());

		Article other = openCard(main, 2);
		shadowOf(other).clickMenuItem(android.R.id.home);
		assertTrue(other.isFinishing());
	}

	@Test
	public void shareStartsAChooserWithTitleAndLink() throws Exception {
		openCard(startMain().get(), 2).actionButton.performClick();
		// The started intent is a chooser; the inner ACTION_SEND carries the title, a space and
		// the link.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Extra geld voor natuur op de Utrechtse Heuvelrug http://www.news-site.example/nieuws/102",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void thumbnailOpensTheGalleryAtThatPhotoAndNoGalleryHidesThePhotoBar() throws Exception {
		MainActivity main = startMain().get();
		Article article = openCard(main, 3);
		assertEquals("Werkzaamheden aan de N227 bij Amerongen", article.titleView.getText().toString());
		// Row 3 has two photos; tapping the second opens the gallery on page 1 of 2.
		assertEquals(2, article.thumbGrid.getChildCount());
		article.thumbGrid.getChildAt(1).performClick();

		ViewPager pager = (ViewPager) startNext(Gallery.class).findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());

		// Row 2 has no gallery, so its photo bar is hidden.
		assertEquals(View.GONE, openCard(main, 2).imagesBarLayout.getVisibility());

		// An open article keeps its own thumbnails when another article opens.
		site.stop();
		serve(item("1", "Eerste", "\"\""), photos("2", 1), photos("3", 3));
		site = NewsSite.start(tmp.getRoot().toPath());
		main = startMain().get();
		Article three = openCard(main, 3);
		// Opening row 2 after row 3 must not change the three thumbnails row 3 shows.
		assertEquals(1, openCard(main, 2).thumbGrid.getAdapter().getCount());
		assertEquals(3, three.thumbGrid.getAdapter().getCount());
	}

	@Test
	public void mapShowsTheStaticImageAndOpensMapsViewAtTheGeocodedAddressOrClosesIt() throws Exception {
		MainActivity main = startMain().get();
		Article article = openCard(main, 3);
		idleUntil(() -> article.mapsImage.getDrawable() != null);
		article.mapsHoverLayout.performClick();
		MapsView maps = startNext(MapsView.class);
		TextView map = (TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// The map view's text pairs the looked-up name with the shadow's coordinates and the zoom.
		assertEquals("Drostestraat 1, Amerongen @ 52.0,5.4\n52.0,5.4 zoom 15.0", map.getText().toString());
		assertFalse(maps.isFinishing());

		openCard(main, 5).mapsHoverLayout.performClick();
		// Row 5's address gets no geocoder result, so MapsView finishes right away.
		assertTrue(startNext(MapsView.class).isFinishing());
	}

	@Test
	public void emptyOrNullAddressHidesTheMapsBar() throws Exception {
		// Writing the file before the restart means the new site serves it from its first request.
		serve(item("1", "Leeg", "\"\""), item("2", "Null", "null"));
		site.stop();
		site = NewsSite.start(tmp.getRoot().toPath());
		MainActivity main = startMain().get();
		grid(main).getChildAt(0).performClick();
		// The header tap opens item 1 with an empty address, and row 2 opens item 2 with a null
		// one; both hide the maps bar.
		assertEquals(View.GONE, startNext(Article.class).mapsBarLayout.getVisibility());
		assertEquals(View.GONE, openCard(main, 2).mapsBarLayout.getVisibility());
	}
}
