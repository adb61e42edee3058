/*
 * Robolectric tests of ImageTask against the images NewsSite serves. Each check first waits for
 * the library to show the image, then runs the task. It then asserts whether the task reused a
 * bitmap from SharedLists, downloaded and stored a scaled one, or cleared the view.
 */
package nl.galtetro.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.galtetro.provincie.utrecht.AppTestSupport;
import nl.galtetro.provincie.utrecht.MainActivity;

/**
 * Job 16: ImageTask shows an image URL in an ImageView, through Universal Image Loader and through
 * its own download that reuses and fills the shared lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTaskTest extends AppTestSupport {

	private static final String IMAGES = "http://www.news-site.example/images/";

	@Test
	public void taskShowsSiteImageFromSharedListOrDownload() throws Exception {
		MainActivity main = startMain().get();
		PhotoItem known = new PhotoItem();
		known.name = IMAGES + "news1.png";
		// A 5x5 bitmap, unlike the 64-pixel image the library shows, so assertSame proves the task
		// used this list entry.
		known.thumbnail = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		ArrayList<PhotoItem> photos = new ArrayList<>();
		photos.add(known);
		SharedLists.setPhotos(photos);

		ImageView view = new ImageView(main);
		ImageTask task = loaded(new ImageTask(IMAGES + "news1.png", view, 0), view);
		assertEquals(64, shown(view).getWidth());
		task.execute();
		idle();
		assertSame(known.thumbnail, shown(view));

		// An empty thumbnails list gives the index-1 task nothing to reuse, so it must download.
		SharedLists.setThumbnails(new ArrayList<PhotoItem>());
		ImageView second = new ImageView(main);
		task = loaded(new ImageTask(IMAGES + "news2.png", second, 1), second);
		// The test expects the download scaled to exactly 32x20 and stored, named by its address,
		// as the first thumbnail entry.
		task.width = 32;
		task.height = 20;
		task.execute();
		idle();
		assertEquals(32, shown(second).getWidth());
		assertEquals(20, shown(second).getHeight());
		PhotoItem stored = (PhotoItem) SharedLists.getThumbnails().get(0);
		assertEquals(IMAGES + "news2.png", stored.name);
		assertSame(stored.thumbnail, shown(second));
	}

	@Test
	public void taskWithoutSizeStoresNothingAndMissingImageClearsView() throws Exception {
		MainActivity main = startMain().get();
		SharedLists.setMessages(new ArrayList<PhotoItem>());
		ImageView view = new ImageView(main);
		loaded(new ImageTask(IMAGES + "news3.png", view, 2), view).execute();
		idle();
		assertEquals(64, shown(view).getWidth());
		assertTrue(SharedLists.getMessages().isEmpty());

		ImageView missing = new ImageView(main);
		// No wait here because the file is absent; the preset 5x5 bitmap lets assertNull show that
		// the task cleared the view.
		ImageTask task = new ImageTask(IMAGES + "missing.png", missing, 2);
		missing.setImageBitmap(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
		task.execute();
		idle();
		assertNull(shown(missing));
	}

	/** Waits until Universal Image Loader has shown the task's image, so it cannot land later. */
	private static ImageTask loaded(ImageTask task, ImageView view) throws InterruptedException {
		idleUntil(() -> view.getDrawable() != null);
		return task;
	}

	/**
	 * The view must hold a BitmapDrawable; with no drawable at all this throws instead of
	 * returning null.
	 */
	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
