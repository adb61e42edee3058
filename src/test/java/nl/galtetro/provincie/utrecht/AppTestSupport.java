package nl.galtetro.provincie.utrecht;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.NewsSite;

/**
 * Runs the stand-in site on the given folder while a test runs, and each of the app's AsyncTasks on
 * a thread of its own, as on a device, waiting for it so that a test can then take its results by
 * idling the main looper.
 */
public abstract class AppTestSupport {

	protected NewsSite site;

	protected Path siteRoot() {
		return Path.of("stubs/data");
	}

	@Before
	public void startSite() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread thread = new Thread(task);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
		site = NewsSite.start(siteRoot());
	}

	@After
	public void stopSite() {
		site.stop();
	}

	protected static ActivityController<MainActivity> startMain() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return controller;
	}

	/** Runs what is posted to the main thread, waiting up to 10 s for the condition. */
	protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		idle();
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			idle();
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
