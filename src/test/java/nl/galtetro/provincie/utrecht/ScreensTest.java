/*
 * Checks the Videos, Twitter and Settings screens, plus the licences page reached from settings.
 * Each screen is opened through select(), which clicks a drawer position and returns the fragment
 * placed in the container. The video tests write a JSON videos.php under the site folder in the
 * temporary root. The Twitter tests install the Twitter app package through Robolectric's package
 * manager shadow, or leave it out. opened() and clickPreference() each take the next intent
 * Robolectric recorded, so every check consumes one started intent in start order.
 */
package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import nl.galtetro.connector.AppConfig;
import nl.galtetro.provincie.utrecht.fragments.SettingsFragment;
import nl.galtetro.provincie.utrecht.fragments.TwitterFragment;
import nl.galtetro.provincie.utrecht.fragments.VideoFragment;

/** Videos, Twitter, settings and licences, each reached from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {

	/**
	 * Drawer positions passed to select(); the settings test also selects position 2 to leave
	 * settings.
	 */
	private static final int VIDEOS = 3, TWITTER = 5, SETTINGS = 9;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Override
	protected Path siteRoot() {
		return folder.getRoot().toPath();
	}

	@Test
	public void videosShowFirstAsHeaderAndOpenOnYouTubeWhenTapped() throws Exception {
		// All three videos have thumbnails, and the first becomes the header, which still counts
		// in the adapter's three.
		putVideos(video("v1", true), video("v2", true), video("v3", true));
		// Copied into the site folder so that the header's image request finds a file to load.
		Files.copy(Path.of("stubs/data/www.news-site.example/android/2/YTImage.php"), site("YTImage.php"));
		MainActivity main = startMain().get();
		GridView grid = grid(select(main, VIDEOS));
		ListAdapter rows = grid.getAdapter();
		assertEquals(3, rows.getCount());
		// getItem(0) returns the header view itself, while getView(2) inflates the third row.
		View header = (View) rows.getItem(0);
		assertEquals("Video v1", text(header, R.id.title));
		View row = rows.getView(2, null, grid);
		assertEquals("Video v3", text(row, R.id.title));
		ImageView headerImage = (ImageView) header.findViewById(R.id.imageView);
		// The image loads asynchronously, so the test waits for a drawable before checking it.
		idleUntil(() -> headerImage.getDrawable() != null);
		assertTrue("loaded from the site's YTImage.php", headerImage.getDrawable() != null);

		header.findViewById(R.id.main_hover).performClick();
		// opened() consumes the header's intent, so the next check sees only the v3 tap.
		assertEquals("https://www.youtube.com/watch?v=v1", opened(main));
		row.findViewById(R.id.main_hover).performClick();
		assertEquals("https://www.youtube.com/watch?v=v3", opened(main));
	}

	@Test
	public void videoWithoutThumbnailsIsSkippedAndFailedReloadShowsOnlyErrorCard() throws Exception {
		// v2 lacks the thumbnails key and is dropped, so v3 moves up to position 1.
		putVideos(video("v1", true), video("v2", false), video("v3", true));
		VideoFragment videos = (VideoFragment) select(startMain().get(), VIDEOS);
		GridView grid = grid(videos);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Video v3", text(grid.getAdapter().getView(1, null, grid), R.id.title));

		// Without the file, the next load fails.
		Files.delete(site("videos.php"));
		videos.loadVideos(); // what a pull to refresh runs
		idle();
		assertEquals("the header is gone too", 1, grid.getAdapter().getCount());
		assertEquals("Er kon niets worden geladen.", texts(grid.getAdapter().getView(0, null, grid)));
		// The spinner is cleared after a failed load as well as after a successful one.
		assertFalse(((SwipeRefreshLayout) videos.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
	}

	@Test
	public void twitterAppOpensProfileAtOnceAndOnTap() {
		// A PackageInfo with only a package name is enough for the shadow package manager to
		// report the app as installed.
		PackageInfo twitter = new PackageInfo();
		twitter.packageName = "com.twitter.android";
		MainActivity main = startMain().get();
		shadowOf(main.getPackageManager()).installPackage(twitter);
		TwitterFragment fragment = (TwitterFragment) select(main, TWITTER);
		String profile = "twitter://user?screen_name=" + AppConfig.instance.getTwitterName();
		// With the app installed, selecting the screen starts the profile intent at once, before
		// any tap.
		assertEquals(profile, opened(main));
		TextView button = (TextView) fragment.getView().findViewById(R.id.button1);
		assertEquals("Open in de twitter app", button.getText().toString());
		button.performClick();
		assertEquals(profile, opened(main));
	}

	@Test
	public void withoutTwitterAppButtonOpensStoreAndUnderlinedLinkOpensBrowser() {
		MainActivity main = startMain().get();
		View view = select(main, TWITTER).getView();
		// Without the app, selecting the screen starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		view.findViewById(R.id.button1).performClick();
		assertEquals("market://details?id=com.twitter.android", opened(main));
		TextView link = (TextView) view.findViewById(R.id.textView1);
		// The underline comes from the paint flags, not from styled text.
		assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		link.performClick();
		assertEquals("https://twitter.com/" + AppConfig.instance.getTwitterName(), opened(main));
	}

	@Test
	public void settingsShowVersionAndInfoRowsRateTheAppAndHideFloatingButtonUntilLeft() {
		MainActivity main = startMain().get();
		FloatingActionButton button = (FloatingActionButton) main.findViewById(R.id.button_floating_action);
		assertTrue(button.isVisible());
		SettingsFragment settings = (SettingsFragment) select(main, SETTINGS);
		// The floating button hides while settings is shown and returns once another screen is
		// selected.
		assertFalse(button.isVisible());
		assertEquals("1.0", settings.findPreference("version").getSummary());
		ListView list = settings.getListView();
		// Rows 0 and 4 are info rows whose first text view holds the string resource.
		assertEquals(main.getString(R.string.setting_info), texts(list.getAdapter().getView(0, null, list)));
		assertEquals(main.getString(R.string.setting_info_prov), texts(list.getAdapter().getView(4, null, list)));

		// The beko preference opens the market page for the app's own package name.
		assertEquals("market://details?id=nl.galtetro.provincie.utrecht", clickPreference(main, settings, "beko").getDataString());
		select(main, 2);
		assertTrue(button.isVisible());
	}

	@Test
	public void settingsVersionSaysNotFoundWhenPackageIsUnknown() {
		MainActivity main = startMain().get();
		shadowOf(main.getPackageManager()).removePackage(main.getPackageName());
		SettingsFragment settings = (SettingsFragment) select(main, SETTINGS);
		// Removing the app's own package makes the version lookup fail, which settings reports
		// with this summary.
		assertEquals("Niet gevonden", settings.findPreference("version").getSummary());
	}

	@Test
	public void licencesShowBundledPageOpenLinksInBrowserAndCloseOnHome() throws Exception {
		MainActivity main = startMain().get();
		Intent open = clickPreference(main, (SettingsFragment) select(main, SETTINGS), "li");
		assertEquals(Licenties.class.getName(), open.getComponent().getClassName());
		Licenties licenties = Robolectric.buildActivity(Licenties.class, open).setup().get();
		WebView view = (WebView) licenties.findViewById(R.id.web);
		ShadowWebView web = shadowOf(view);
		assertEquals("file:///android_asset/licentie.html", web.getLastLoadedUrl());
		String page = new String(licenties.getAssets().open("licentie.html").readAllBytes(), StandardCharsets.UTF_8);
		// Takes the first http or https href in the bundled page; (?s) lets .*? cross line breaks.
		String link = page.replaceFirst("(?s).*?href=\"(http[^\"]+)\".*", "$1");

		// Returning true keeps the WebView from loading the link itself; it is sent out as a view
		// intent instead.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals(link, opened(licenties));
		// clickMenuItem returns true when home was handled, and handling it finishes the activity.
		assertTrue(shadowOf(licenties).clickMenuItem(android.R.id.home));
		assertTrue(licenties.isFinishing());
	}

	private static Fragment select(MainActivity main, int position) {
		((ListView) main.findViewById(R.id.navigation_drawer)).performItemClick(null, position, position);
		// Lets the fragment transaction commit before the container is read.
		idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Taps the preference's row in the settings list; returns the activity it started. */
	private static Intent clickPreference(MainActivity main, SettingsFragment settings, String key) {
		ListView list = settings.getListView();
		// Relies on a preference's order equalling its row position in the list.
		int position = settings.findPreference(key).getOrder();
		list.performItemClick(null, position, position);
		idle();
		return shadowOf(main).getNextStartedActivity();
	}

	private static String opened(Activity activity) {
		// Throws NullPointerException when nothing was started, so every call also asserts that an
		// intent exists.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private static GridView grid(Fragment fragment) throws InterruptedException {
		GridView grid = (GridView) fragment.getView().findViewById(android.R.id.list);
		idleUntil(() -> grid.getAdapter() != null);
		return grid;
	}

	private Path site(String name) throws Exception {
		// Called on each use; createDirectories does nothing when the folder already exists.
		Path dir = Files.createDirectories(siteRoot().resolve("www.news-site.example/android/2"));
		return dir.resolve(name);
	}

	private void putVideos(String... entries) throws Exception {
		// Wraps the entries in an items array, written as the whole videos.php.
		Files.writeString(site("videos.php"), "{\"items\":[" + String.join(",", entries) + "]}");
	}

	private static String video(String id, boolean thumbnails) {
		// Only the thumbnails key is toggled, as an empty object; its presence alone decides, per
		// the test above, whether a video is listed.
		return "{\"id\":{\"videoId\":\"" + id + "\"},\"snippet\":{\"title\":\"Video " + id
				+ "\",\"description\":\"\",\"publishedAt\":\"2025-03-10\"" + (thumbnails ? ",\"thumbnails\":{}" : "") + "}}";
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String texts(View view) {
		// Follows first children down to a TextView; a group with no children would throw.
		return view instanceof TextView ? ((TextView) view).getText().toString()
				: texts(((ViewGroup) view).getChildAt(0));
	}
}
