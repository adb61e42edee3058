/*
 * Produces gallery thumbnails for a list of GalleryImage objects, each resized by Picasso to 120
 * by 80 dp. Every thumbnail's layout is tagged with its position and given a
 * GalleryThumbClickListener. That listener reads the tag and the adapter's context, orientation
 * and newsType fields to open the full gallery. The thumbs list is stored but not read here.
 */
package nl.galtetro.connector.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.model.GalleryImage;
import nl.galtetro.connector.util.EmailValidator;

@SuppressLint("ViewHolder")
public class GalleryThumbAdapter extends BaseAdapter {

	Context context;
	private ArrayList images;
	private ArrayList thumbs;
	private LayoutInflater inflater;
	/**
	 * currentPosition is written both by getView and by the click listener, so it holds whichever
	 * happened last; orientation and newsType are only passed on as extras.
	 */
	int currentPosition = 0, orientation, newsType;
	View lastView;

	public GalleryThumbAdapter(Context context, ArrayList images, ArrayList thumbs, int orientation, int newsType) {
		this.orientation = orientation;
		this.context = context;
		this.images = images;
		this.thumbs = thumbs;
		this.newsType = newsType;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return images.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the image; callers needing the GalleryImage must index
		// the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new thumbnail is inflated on every call, and the holder is not stored as a tag, so no view
	 * is recycled.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		try {
			lastView = convertView;
			currentPosition = position;
			vi = inflater.inflate(LayoutIds.gallerythumbs, parent, false);
			ThumbHolder holder = new ThumbHolder();

			holder.image = (ImageView) vi.findViewById(ViewIds.thum);
			holder.layout = (LinearLayout) vi.findViewById(ViewIds.lay);
			// The position tag is what GalleryThumbClickListener casts back to Integer to know
			// which image was tapped.
			holder.layout.setTag(position);
			holder.layout.setOnClickListener(new GalleryThumbClickListener(this));

			// An EmailValidator is created with the context before the static dpToPx calls; the
			// instance itself is discarded.
			new EmailValidator(context);
			Picasso.with(context)
					.load(((GalleryImage) images.get(position)).getImageUrl())
					.resize(EmailValidator.dpToPx(120), EmailValidator
							.dpToPx(80)).noFade().into(holder.image);
		} catch (Exception ex) {
			Log.e("Error", String.valueOf(ex.getMessage()));
			ex.printStackTrace();
			// After any failure a fresh, unbound thumbnail is returned instead of a partly set up
			// one.
			vi = inflater.inflate(LayoutIds.gallerythumbs, parent, false);
		}

		return vi;
	}
}
