/*
 * Opens the news detail activity for a tapped news card. Before starting it, the card image is
 * captured as a Bitmap and stored in NewsAdapter's static sharedBitmap. The card position and the
 * image's screen bounds go along as extras.
 */
package nl.galtetro.connector.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import nl.galtetro.connector.util.ApiEndpoints;

class ImageClickListener implements View.OnClickListener {

	final NewsAdapter owner;

	private final int position;
	private final ImageView image;

	ImageClickListener(NewsAdapter newsAdapter, ImageView image, int position) {
		owner = newsAdapter;
		this.image = image;
		this.position = position;
	}

	@SuppressLint("NewApi")
	public void onClick(View v) {
		Bitmap b = null;

		// A BitmapDrawable already holds a bitmap; any other drawable is rendered into a new
		// ARGB_8888 bitmap of its intrinsic size.
		if (image.getDrawable() instanceof BitmapDrawable) {
			b = ((BitmapDrawable) image.getDrawable()).getBitmap();
		} else {
			try {
				Drawable drawable = image.getDrawable();
				// A drawable with no intrinsic size reports -1, and a missing drawable is null;
				// either makes this block throw, the exception is swallowed, and b is left null or
				// unfinished.
				b = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(b);
				drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				drawable.draw(canvas);
			} catch (Exception e) {

			}
		}
		// sharedBitmap is static, so it holds only the most recently tapped image and replaces any
		// earlier one.
		owner.sharedBitmap = b;

		int[] screenLocation = new int[2];
		image.getLocationOnScreen(screenLocation);
		Intent intent = new Intent(owner.context, ApiEndpoints.getNewsDetailActivity()).putExtra("List",
				position).putExtra("left", screenLocation[0])
				.putExtra("top", screenLocation[1])
				.putExtra("width", image.getWidth())
				.putExtra("height", image.getHeight());

		// Needed because the activity is started from the adapter's context, which may not be an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Uses the activity passed to NewsAdapter, not its context, to turn off the transition
			// animation.
			owner.activity.overridePendingTransition(0, 0);
		}
	}
}
