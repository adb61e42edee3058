/*
 * Lets a list show the error card in place of data: the count is fixed at one, and the position
 * serves as both item and id.
 */
package nl.galtetro.connector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import nl.galtetro.connector.LayoutIds;

/**
 * A single row telling that nothing could be loaded.
 */
public class EmptyAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public EmptyAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return 1;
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
	 * Inflates a new card on every call and ignores convertView; attachToRoot is false because the
	 * list adds the returned view itself.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		return inflater.inflate(LayoutIds.error_card, parent, false);
	}
}
