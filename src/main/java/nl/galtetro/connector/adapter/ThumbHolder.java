package nl.galtetro.connector.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds the views of one thumbnail item.
 */
class ThumbHolder {
	/**
	 * Created for each row and never stored as a tag.
	 */
	ImageView image;
	LinearLayout layout;
}
