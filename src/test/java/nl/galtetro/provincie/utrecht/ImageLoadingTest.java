/*
 * Robolectric tests of ResourceImageLoader and of the floating action button. The loader tests
 * read the bitmap size inside the fade drawable and check calculateInSampleSize on bare bounds.
 * They also swap in an executor that only queues, so task starts and cancellations can be counted.
 * The scroll tests wait for a grid to fill, drive it with scrollListBy and compare the button's
 * visibility with the two auto-hide dimensions.
 */
package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import nl.galtetro.connector.ResourceDrawables;
import nl.solmerel.polypicker.imageloader.ResourceImageLoader;

/**
 * Job 17 (ResourceImageLoader: a drawable resource into an ImageView, downsampled) and job 18
 * (the floating button hides and shows as the news and P2000 grids scroll).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest extends AppTestSupport {

	@Test
	public void loaderShowsResourceDownsampledWithFade() throws Exception {
		MainActivity main = startMain().get();
		ImageView view = new ImageView(main);
		// Asks for 10 px, the 10x10 of the comment below.
		new ResourceImageLoader(main, 10).loadImage(ResourceDrawables.camera, view);
		idle();
		// 48x48 for 10x10: the first loop gives 4, and 12x12 is within the pixel cap (200).
		assertEquals(12, shownBitmap(view).getWidth());
		assertEquals(12, shownBitmap(view).getHeight());
	}

	@Test
	public void inSampleSizeFollowsTheCommentedExamples() {
		// bounds() sets only the decoded size. The test expects 16 for a 4000x3000 source at
		// 200x200, and 1 whenever the source is no larger than requested.
		assertEquals(16, ResourceImageLoader.calculateInSampleSize(bounds(4000, 3000), 200, 200));
		assertEquals(1, ResourceImageLoader.calculateInSampleSize(bounds(200, 150), 200, 200));
		assertEquals(1, ResourceImageLoader.calculateInSampleSize(bounds(48, 48), 48, 48));
	}

	@Test
	public void loaderSkipsSameDataCancelsOtherDataAndIgnoresNull() throws Exception {
		MainActivity main = startMain().get();
		List<Runnable> pending = new ArrayList<>();
		// Replaces the run-and-wait executor from AppTestSupport: tasks are only queued, so
		// pending.size() counts the tasks started.
		ShadowPausedAsyncTask.overrideExecutor(pending::add);
		ResourceImageLoader loader = new ResourceImageLoader(main, 10);
		ImageView view = new ImageView(main);

		loader.loadImage(ResourceDrawables.camera, view);
		Drawable waiting = view.getDrawable();
		// Same resource on the same view: no second task, and the waiting drawable stays.
		loader.loadImage(ResourceDrawables.camera, view);
		assertEquals(1, pending.size());
		assertSame(waiting, view.getDrawable());

		loader.loadImage(null, view);
		assertEquals(1, pending.size());
		assertSame(waiting, view.getDrawable());

		// A different resource queues a new task and cancels the one still waiting; the queued
		// runnables are the tasks' futures.
		loader.loadImage(ResourceDrawables.folder, view);
		assertEquals(2, pending.size());
		assertTrue(((Future<?>) pending.get(0)).isCancelled());
		assertFalse(((Future<?>) pending.get(1)).isCancelled());

		// Running both shows only the surviving task's 12-pixel result.
		pending.forEach(Runnable::run);
		idle();
		assertEquals(12, shownBitmap(view).getWidth());
	}

	@Test
	public void floatingButtonFollowsNewsGridScroll() throws Exception {
		MainActivity main = startMain().get();
		GridView grid = (GridView) main.findViewById(android.R.id.list);
		// More than one child means the news has loaded, so the grid can scroll.
		idleUntil(() -> grid.getChildCount() > 1);
		FloatingActionButton button = (FloatingActionButton) main.findViewById(R.id.button_floating_action);
		int minY = main.getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y);
		int sensitivity = main.getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity);
		assertTrue(button.isVisible());

		// Down minY/2 keeps the button and a further minY hides it. Up half the sensitivity is not
		// enough, the second half shows it, and down a full sensitivity hides it again.
		assertTrue("down, near the top", scroll(grid, button, minY / 2));
		assertFalse("down past the minimum", scroll(grid, button, minY));
		assertFalse("up less than the sensitivity", scroll(grid, button, -sensitivity / 2));
		assertTrue("up by the sensitivity", scroll(grid, button, -sensitivity / 2));
		assertFalse("down again", scroll(grid, button, sensitivity));
	}

	@Test
	public void floatingButtonFollowsP2000GridScroll() throws Exception {
		MainActivity main = startMain().get();
		NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		// Position 4 opens the P2000 screen, whose grid is found inside the container fragment.
		drawer.selectItem(4);
		idle();
		GridView grid = (GridView) main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(android.R.id.list);
		idleUntil(() -> grid.getChildCount() > 1);
		FloatingActionButton button = (FloatingActionButton) main.findViewById(R.id.button_floating_action);
		int minY = main.getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y);
		int sensitivity = main.getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity);

		// A single scroll past minY plus sensitivity hides the button; scrolling back by the
		// sensitivity shows it.
		assertFalse("down past the minimum", scroll(grid, button, minY + sensitivity));
		assertTrue("up by the sensitivity", scroll(grid, button, -sensitivity));
	}

	/** Scrolls the grid as a drag would and returns whether the floating button is shown. */
	private static boolean scroll(GridView grid, FloatingActionButton button, int dy) {
		grid.scrollListBy(dy);
		// Idling runs the work the scroll posts to the main thread before visibility is read.
		idle();
		return button.isVisible();
	}

	private static Bitmap shownBitmap(ImageView view) {
		// The loader's result is expected as a TransitionDrawable; layer 1 holds the loaded
		// bitmap.
		TransitionDrawable fade = (TransitionDrawable) view.getDrawable();
		return ((BitmapDrawable) fade.getDrawable(1)).getBitmap();
	}

	private static BitmapFactory.Options bounds(int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return options;
	}
}
