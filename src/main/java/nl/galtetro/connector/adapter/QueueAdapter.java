/*
 * Shows a grid of locally stored images from a list of LocalImageItem objects, each loaded by
 * Picasso from its file path and fitted to the cell. refresh redraws the grid after the caller
 * changes the list, which the adapter holds by reference.
 */
package nl.galtetro.connector.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.LocalImageItem;
import nl.galtetro.connector.ViewIds;
import nl.solmerel.polypicker.imageloader.ResourceImageLoader;

public class QueueAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	ResourceImageLoader imageLoader;
	private ArrayList items;
	private Activity activity;

	public QueueAdapter(Context context, Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The image loader is built once per adapter and scales images to fit 1500 by 1500.
		imageLoader = new ResourceImageLoader(this.context,1500);
	}

	/**
	 * The list is the caller's own, so after adding or removing items the caller calls this to
	 * make the grid rebuild its cells.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the LocalImageItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;
		View vi = convertView;

			// A new cell is inflated on every call, so convertView is never reused.
			vi = inflater.inflate(LayoutIds.gallery_item, null, false);
			imgView = (ImageView) vi.findViewById(ViewIds.imgQueue);
			// Clears any bitmap before Picasso delivers the new image.
			imgView.setImageBitmap(null);
			
			// The path is prefixed with the file scheme; fit() waits until the ImageView has been
			// measured, then scales the image to its size.
			Picasso.with(context)
			.load(Uri.parse("file:///"+ ((LocalImageItem) items.get(position)).path))
			.fit().noFade().into(imgView); 
			
					
		return vi;
	}
}
