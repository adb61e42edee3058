/*
 * Fullscreen photo pager for one news item: NewsAdapter.getCard looks the item up by index, its
 * image list feeds a FullscreenPagerAdapter, and the pager jumps to the requested photo.
 */
package nl.galtetro.connector.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.adapter.FullscreenPagerAdapter;
import nl.galtetro.connector.adapter.NewsAdapter;

/**
 * Pages through the photos of the news item at extra "news", starting at the photo at extra
 * "List".
 */
public class Gallery extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(LayoutIds.gallery);

		ViewPager pager = (ViewPager) findViewById(ViewIds.pager);
		pager.setAdapter(new FullscreenPagerAdapter(this, this,
				NewsAdapter.getCard(getIntent().getIntExtra("news", 0)).getImages()));
		// Set after the adapter so the pager has pages to move to; without the extra it opens at
		// the first photo.
		pager.setCurrentItem(getIntent().getIntExtra("List", 0));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up finishes the activity and returns to whichever screen started the gallery.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
