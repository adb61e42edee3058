package nl.galtetro.connector.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.f_2;

import java.util.ArrayList;

import nl.solmerel.polypicker.b.r;
import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.LocalImageItem;
import nl.galtetro.connector.ViewIds;

/**
 * Shows local images from LocalImageItem paths, one row each.
 */
public class QueueAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	r queueTimer;
	private ArrayList items;
	private Activity activity;

	public QueueAdapter(Context context, Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The queueTimer is built once per adapter, with the context and the value 1500.
		queueTimer = new r(this.context,1500);
	}

	public void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Always inflates a new row and ignores convertView.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;
		View vi = convertView;

			vi = inflater.inflate(LayoutIds.gallery_item, null, false);
			imgView = (ImageView) vi.findViewById(ViewIds.imgQueue);
			imgView.setImageBitmap(null);
			
			f_2.c(context)
			.a(Uri.parse("file:///"+ ((LocalImageItem) items.get(position)).path))
			.a().c().a(imgView); 
			
					
		return vi;
	}
}
