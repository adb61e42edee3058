/*
 * Supplies the pages of a swipeable full-screen image viewer, one page per GalleryImage in the
 * given list. Each page is inflated from the fullscreen layout, its TouchImageView is filled
 * asynchronously by Picasso from the image URL, and the page is added to the container. The page
 * view itself serves as the key object, which isViewFromObject and destroyItem rely on.
 */
package nl.galtetro.connector.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.model.GalleryImage;
import nl.galtetro.connector.view.TouchImageView;

public class FullscreenPagerAdapter extends PagerAdapter {
	private Activity _activity;
	private ArrayList _imagePaths;
	private LayoutInflater inflater;
	Context context;

	// constructor
	public FullscreenPagerAdapter(Context context, Activity activity,
			ArrayList imagePaths) {
		this._activity = activity;
		this._imagePaths = imagePaths;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this._imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated page as its key, so identity comparison is enough;
		// the cast assumes the fullscreen layout's root is a RelativeLayout.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchImageView imgDisplay;

		inflater = (LayoutInflater) this._activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(LayoutIds.fullscreen, container, false);

		imgDisplay = (TouchImageView) viewLayout.findViewById(ViewIds.imgDisplay);

		try {
			// If the load throws, including running out of memory, the error is logged and the
			// page is still added, but with no image.
			Picasso.with(context)
					.load(((GalleryImage) _imagePaths.get(position))
							.getImageUrl()).noFade()
					.into(imgDisplay);
		} catch (OutOfMemoryError e) {
			Log.d("ANDRO_ASYNC", "catch Out Of Memory error");
			System.gc();
		} catch (Exception ex) {
			Log.e("Error", String.valueOf(ex.getMessage()));
			ex.printStackTrace();
		}
		// The pager expects instantiateItem to attach the page itself; without this the returned
		// page would never be shown.
		container.addView(viewLayout);
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((RelativeLayout) object);
	}
}
