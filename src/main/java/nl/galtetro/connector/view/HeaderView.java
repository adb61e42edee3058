/*
 * Builds the image, title and date card for one ItemData in two ways: once as a cached header
 * (getView) or new on every call as a card (createView). Both go through buildView, which routes
 * taps to HeaderClickListener. The listener reads context, item and activity back from this
 * object, which is why those fields are package-visible.
 */
package nl.galtetro.connector.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.model.ItemData;

/**
 * Image, title and date of one video or news item, as the grid's header or as a row. A tap opens
 * the item (HeaderClickListener).
 */
public class HeaderView {

	final Context context;
	final ItemData item;
	final Activity activity;
	/**
	 * Applied to the hover layout of every view built here.
	 */
	private final int gravity;
	/**
	 * Built by the first getView call and returned by every later one.
	 */
	private View header;

	public HeaderView(Context context, ItemData item, int gravity, Activity activity) {
		this.context = context;
		this.item = item;
		this.gravity = gravity;
		this.activity = activity;
	}

	public View getView() {
		if (header == null) {
			header = buildView(LayoutIds.video_header);
		}
		return header;
	}

	public View createView() {
		// Not cached, unlike getView: each call inflates a new video_card.
		return buildView(LayoutIds.video_card);
	}

	private View buildView(int layout) {
		// Null root with attachToRoot false: the caller decides where the view goes, so the XML
		// root's layout_ attributes are not applied here.
		View view = LayoutInflater.from(context).inflate(layout, null, false);
		RelativeLayout hover = (RelativeLayout) view.findViewById(ViewIds.main_hover);
		ImageView image = (ImageView) view.findViewById(ViewIds.imageView);
		TextView title = (TextView) view.findViewById(ViewIds.title);
		TextView date = (TextView) view.findViewById(ViewIds.date);

		hover.setGravity(gravity);
		hover.setOnClickListener(new HeaderClickListener(this, image));
		// Goes through Universal Image Loader's shared instance, which must be initialised before
		// this runs.
		ImageLoader.getInstance().displayImage(item.getImage(), image);

		// Html.fromHtml turns any entities or tags in the title into styled text before the font
		// span covers its whole length.
		SpannableString s = new SpannableString(Html.fromHtml(item.getTitle()));
		s.setSpan(new FontSpan(context, "roboto-light.ttf"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		title.setText(s);
		// The date is shown as the server's text, unparsed.
		SpannableString p = new SpannableString(item.getDate());
		p.setSpan(new FontSpan(context, "roboto-regular.ttf"), 0, p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		date.setText(p);
		return view;
	}
}
