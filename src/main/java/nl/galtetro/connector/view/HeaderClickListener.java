package nl.galtetro.connector.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import nl.galtetro.connector.adapter.NewsAdapter;
import nl.galtetro.connector.model.NewsItem;
import nl.galtetro.connector.util.ApiEndpoints;

/**
 * A news item opens its article, which starts from the image's place on screen and shows the
 * image's bitmap until its own has loaded; a video opens on YouTube.
 */
class HeaderClickListener implements View.OnClickListener {

	final HeaderView owner;

	private final ImageView image;

	HeaderClickListener(HeaderView headerView, ImageView image) {
		owner = headerView;
		this.image = image;
	}

	public void onClick(View v) {
		if (owner.item instanceof NewsItem) {
			openArticle((NewsItem) owner.item);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.youtube.com/watch?v=" + owner.item.getVideoId()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			owner.activity.startActivity(intent);
		}
	}

	private void openArticle(NewsItem news) {
		Drawable drawable = image.getDrawable();
		NewsAdapter.setSharedBitmap(drawable instanceof BitmapDrawable
				? ((BitmapDrawable) drawable).getBitmap() : null);

		int[] screenLocation = new int[2];
		image.getLocationOnScreen(screenLocation);
		Intent intent = new Intent(owner.context, ApiEndpoints.getNewsDetailActivity())
				.putExtra("List", news.getPosition())
				.putExtra("left", screenLocation[0])
				.putExtra("top", screenLocation[1])
				.putExtra("width", image.getWidth())
				.putExtra("height", image.getHeight());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.activity.startActivity(intent);
		// The article runs its own entry animation from the image's place.
		owner.activity.overridePendingTransition(0, 0);
	}
}
