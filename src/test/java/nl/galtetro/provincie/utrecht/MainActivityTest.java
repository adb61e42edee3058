package nl.galtetro.provincie.utrecht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.galtetro.provincie.utrecht.fragments.AdvertFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

	@Test
	public void startShowsNews() throws Exception {
		MainActivity main = startMain().get();
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(shown instanceof AdvertFragment);
		GridView grid = (GridView) shown.getView().findViewById(android.R.id.list);
		idleUntil(() -> grid.getAdapter() != null);
		System.out.println("count " + grid.getAdapter().getCount());
	}
}
