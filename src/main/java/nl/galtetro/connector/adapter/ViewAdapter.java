/*
 * Fills a list with rows built by HeaderView, one for each ItemData in a statically held list.
 * Each call builds a new view from the item, the activity and a fixed 0 argument. Because the
 * lists are static, the latest constructed adapter decides what every instance shows.
 */
package nl.galtetro.connector.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import nl.galtetro.connector.model.ItemData;
import nl.galtetro.connector.view.HeaderView;

public class ViewAdapter extends BaseAdapter {

	Context context;
	/**
	 * Static, so constructing another ViewAdapter replaces the lists for all existing instances.
	 */
	private static ArrayList items;
	private static ArrayList extras;
	private LayoutInflater inflater;
	int selectedIndex = 0;
	int layoutMode;
	Activity activity;

	public ViewAdapter(Context context, ArrayList items, int layoutMode, Activity activity, ArrayList extras) {
		this.layoutMode = layoutMode;
		this.context = context;
		ViewAdapter.items = items;
		ViewAdapter.extras = extras;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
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

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new HeaderView is built for every call and convertView is ignored; the third argument
		// is always 0.
		return new HeaderView(context, (ItemData) items.get(position), 0, activity).createView();
	}

}
