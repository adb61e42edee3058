/*
 * Opens the Gallery activity when a thumbnail is tapped. It passes the tapped position, its owner
 * adapter's orientation and newsType, and the thumbnail's on-screen bounds as extras.
 */
package nl.galtetro.connector.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import nl.galtetro.connector.view.Gallery;

class GalleryThumbClickListener implements View.OnClickListener {
	final GalleryThumbAdapter owner;

	GalleryThumbClickListener(GalleryThumbAdapter galleryThumbAdapter) {
		owner = galleryThumbAdapter;
	}

	@SuppressLint("NewApi")
	public void onClick(final View v) {
		// The tag is the position that GalleryThumbAdapter.getView set on the thumbnail layout.
		owner.currentPosition = (Integer) v.getTag();
		int[] screenLocation = new int[2];
		// The left, top, width and height extras describe where the thumbnail sits on screen, e.g.
		// left 40, top 300, width 240, height 160 for one tile.
		v.getLocationOnScreen(screenLocation);
		Intent intent = new Intent(owner.context, Gallery.class).putExtra(
				"orientation", owner.orientation).putExtra("List",
				owner.currentPosition).putExtra("news", owner.newsType)
				.putExtra("left", screenLocation[0])
				.putExtra("top", screenLocation[1])
				.putExtra("width", v.getWidth()).putExtra("height", v.getHeight());

		owner.context.startActivity(intent);

		// Passing 0 and 0 turns off the default window animation; the cast requires the adapter's
		// context to be an Activity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			((Activity) owner.context).overridePendingTransition(
					0, 0);
		}
	}
}
