/*
 * Tests the photo upload path: Upload opens from the floating button or the drawer, takes photos
 * from CustomGalleryActivity and sends them through an email chooser. MediaProvider is registered
 * under the media authority to serve MediaStore's image rows, and it records that it was queried,
 * so picker() can wait until the gallery has loaded. media() gives paths ids out of order, so the
 * sort the gallery asks for shows in the order of the paths it returns. png() writes real 4x4 PNG
 * files in the temporary folder for those paths.
 */
package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.galtetro.connector.AppConfig;
import nl.galtetro.connector.CustomGalleryActivity;
import nl.galtetro.connector.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTestSupport {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/** MediaStore's images: rows {_data, _id} in the order sortOrder asks. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Each row is {path, Long id}; media() fills the list before the gallery queries it.
		 */
		final List<Object[]> rows = new ArrayList<>();
		boolean queried;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			queried = true;
			// Projection, selection and args are ignored; only a trailing DESC in sortOrder, in
			// any case, changes the order.
			Comparator<Object[]> byId = Comparator.comparingLong(row -> (Long) row[1]);
			List<Object[]> sorted = new ArrayList<>(rows);
			// With ids 2, 3 and 1, a DESC sort returns rows in the order 3, 2, 1.
			sorted.sort(sortOrder.toUpperCase().endsWith("DESC") ? byId.reversed() : byId);
			MatrixCursor cursor = new MatrixCursor(new String[] { Media.DATA, Media._ID });
			sorted.forEach(cursor::addRow);
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private String png(String name) throws Exception {
		File file = new File(temp.getRoot(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A real bitmap compressed to PNG, so the file holds decodable image data.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** Serves the paths as images with ids 2, 3, 1 (stored out of order). */
	private MediaProvider media(String... paths) {
		MediaProvider provider = Robolectric.buildContentProvider(MediaProvider.class).create("media").get();
		for (int i = 0; i < paths.length; i++) {
			// The i-th path gets id {2, 3, 1}[i]; passing more than three paths would index past
			// the array.
			provider.rows.add(new Object[] { paths[i], new long[] { 2, 3, 1 }[i] });
		}
		return provider;
	}

	private static CustomGalleryActivity picker(Intent intent, MediaProvider provider) throws Exception {
		CustomGalleryActivity picker = Robolectric.buildActivity(CustomGalleryActivity.class, intent).setup().get();
		// The gallery queries asynchronously, so the test waits until the provider has been asked.
		idleUntil(() -> provider.queried);
		return picker;
	}

	private static View tap(AdapterView<?> grid, int position) {
		View row = grid.getAdapter().getView(position, null, grid);
		// The freshly inflated row is passed as the clicked view, so the handler updates that
		// instance and the test can read its check box.
		grid.performItemClick(row, position, position);
		return row;
	}

	/** The colour that a row's check box shows for its state. */
	private static int tick(View row) {
		CheckBox check = (CheckBox) row.findViewById(ViewIds.check);
		// Reads the colour drawn for the check box's current state, so selected and cleared rows
		// can be told apart.
		return ((GradientDrawable) check.getButtonDrawable().getCurrent()).getColor().getDefaultColor();
	}

	private static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	private static boolean refused(Activity activity, int field) {
		// A field counts as refused when validation has set an error on it.
		return ((EditText) activity.findViewById(field)).getError() != null;
	}

	@Test
	public void floatingButtonAndDrawerOpenUploadWhichSendsPickedPhotosToEditors() throws Exception {
		MainActivity main = startMain().get();
		main.findViewById(R.id.button_floating_action).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Upload.class.getName(), open.getComponent().getClassName());
		ListView drawer = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		tap(drawer, 7);
		// Drawer position 7 starts Upload as well; the floating button's intent is the one kept to
		// build the activity.
		assertEquals(Upload.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		Upload upload = Robolectric.buildActivity(Upload.class, open).setup().get();
		type(upload, R.id.naam, "Jan");
		type(upload, R.id.email, "jan@example.nl");
		type(upload, R.id.bericht, "Brand op de Neude");
		upload.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
		// A custom action that must resolve to CustomGalleryActivity through the manifest.
		assertEquals("nl.galtetro.connector.ACTION_MULTIPLE_PICK", pick.getAction());
		assertEquals(CustomGalleryActivity.class.getName(),
				upload.getPackageManager().resolveActivity(pick, 0).activityInfo.name);
		String[] photos = { png("a.png"), png("b.png") };
		// The picked paths come back as a String array under all_path.
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("all_path", photos));
		assertEquals(2, ((GridView) upload.findViewById(R.id.gridView1)).getAdapter().getCount());

		upload.findViewById(R.id.button).performClick();
		Intent chooser = shadowOf(upload).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The email intent travels inside the chooser as EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertArrayEquals(new String[] { AppConfig.instance.getEditorsEmail() }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// (?s) lets the match span lines; name, address and message must appear in that order,
		// with the message last.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*Jan.*jan@example.nl.*Brand op de Neude"));
		// Attachments are file URIs of the picked paths, in pick order.
		assertEquals(List.of(Uri.fromFile(new File(photos[0])), Uri.fromFile(new File(photos[1]))),
				mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void sendRefusesInvalidEmailAndEmptyNameOrMessageWithFieldErrors() {
		Upload upload = Robolectric.buildActivity(Upload.class).setup().get();
		type(upload, R.id.naam, "Jan");
		// This address is refused while the name and the message pass.
		type(upload, R.id.email, "jan@example");
		type(upload, R.id.bericht, "Hallo");
		upload.findViewById(R.id.button).performClick();
		assertTrue(refused(upload, R.id.email));
		assertFalse(refused(upload, R.id.naam) || refused(upload, R.id.bericht));
		// Nothing is started while any field is refused.
		assertNull(shadowOf(upload).getNextStartedActivity());

		type(upload, R.id.naam, "");
		type(upload, R.id.email, "jan@example.nl");
		// Both empty fields are flagged by the same send.
		type(upload, R.id.bericht, "");
		upload.findViewById(R.id.button).performClick();
		assertTrue(refused(upload, R.id.naam) && refused(upload, R.id.bericht));
		assertNull(shadowOf(upload).getNextStartedActivity());
	}

	@Test
	public void multiplePickTogglesTapsAndDoneReturnsSelectionNewestFirstToUpload() throws Exception {
		String a = png("a.png"), b = png("b.png"), c = png("c.png");
		// b, c and a get ids 2, 3 and 1, so the newest-first grid reads c, b, a.
		MediaProvider provider = media(b, c, a);
		Upload upload = Robolectric.buildActivity(Upload.class).setup().get();
		upload.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
		// A copy of Upload's pick intent starts the picker directly, since Robolectric only
		// records started activities.
		CustomGalleryActivity picker = picker(new Intent(pick), provider);
		GridView grid = (GridView) picker.findViewById(ViewIds.gridGallery);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(View.GONE, picker.findViewById(ViewIds.imgNoMedia).getVisibility());

		// Position 2 is a, the oldest image.
		View last = tap(grid, 2);
		assertTrue(((CheckBox) last.findViewById(ViewIds.check)).isSelected());
		tap(grid, 0);
		tap(grid, 1);
		// A second tap on b clears it, leaving a and c selected.
		View middle = tap(grid, 1);
		assertFalse(((CheckBox) middle.findViewById(ViewIds.check)).isSelected());
		assertNotEquals(tick(last), tick(middle));
		picker.findViewById(ViewIds.btnGalleryOk).performClick();

		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		// The result follows grid order, not tap order: a was tapped first, yet c comes first.
		assertArrayEquals(new String[] { c, a }, result.getStringArrayExtra("all_path"));
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, result);
		assertEquals(2, ((GridView) upload.findViewById(R.id.gridView1)).getAdapter().getCount());
	}

	@Test
	public void singlePickReturnsTappedImageAtOnce() throws Exception {
		String a = png("a.png"), b = png("b.png");
		// b gets id 2 and a gets id 3, so newest first puts a at position 0 and b at position 1.
		CustomGalleryActivity picker = picker(new Intent("nl.galtetro.connector.ACTION_PICK"), media(b, a));
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("MediaLoaderThread")) {
				// Waits up to 5000 ms for each thread of that class; if none exists, the loop
				// checks nothing.
				thread.join(5000);
				assertFalse("the loader thread ends once it has posted its work", thread.isAlive());
			}
		}
		tap((GridView) picker.findViewById(ViewIds.gridGallery), 1);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(b, shadowOf(picker).getResultIntent().getStringExtra("single_path"));
	}

	@Test
	public void pickerWithoutImagesShowsNoMediaAndReturnsEmptyAndWithoutActionCloses() throws Exception {
		// With no paths, the provider returns an empty cursor.
		CustomGalleryActivity picker = picker(new Intent("nl.galtetro.connector.ACTION_MULTIPLE_PICK"), media());
		assertEquals(View.VISIBLE, picker.findViewById(ViewIds.imgNoMedia).getVisibility());
		picker.findViewById(ViewIds.btnGalleryOk).performClick();
		assertTrue(picker.isFinishing());
		// Done with nothing selected still returns an all_path array, of length zero.
		assertEquals(0, shadowOf(picker).getResultIntent().getStringArrayExtra("all_path").length);

		// An intent with no pick action makes the gallery finish as soon as it is set up.
		assertTrue(Robolectric.buildActivity(CustomGalleryActivity.class, new Intent()).setup().get().isFinishing());
	}
}
