/*
 * Builds the rows of a navigation drawer list from a list of NavigationItem objects, choosing one
 * of three layouts per row from the item's type field. Image rows get the dark theme color as
 * background, and separator rows are inflated bare. Other rows show a title, an optional
 * external-link marker and an optional icon. setSelectedPosition stores the highlighted row and
 * refreshes the list, so that getView recolors the label, background and icon of that row with the
 * primary color.
 */
package nl.galtetro.connector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nl.galtetro.connector.LayoutIds;
import nl.galtetro.connector.ResourceDrawables;
import nl.galtetro.connector.ViewIds;
import nl.galtetro.connector.model.NavigationItem;
import nl.galtetro.connector.util.ApiEndpoints;

public class DrawerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Index of the highlighted row, compared with the position in getView; it is public, so
	 * setting it directly skips the refresh that setSelectedPosition triggers.
	 */
	public int selectedPosition;
	/**
	 * Values matched against NavigationItem.type; any type other than image or separator is drawn
	 * as a normal item.
	 */
	final public int typeImage = 0;
	final public int typeSeparator = 1;
	final public int typeItem = 2;
	
	/**
	 * Raw list whose elements getView casts to NavigationItem, so any other element type fails at
	 * the cast.
	 */
	public ArrayList items;
	private Context context;
	
	public DrawerAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * notifyDataSetChanged makes the list call getView again, which is how the new highlight
	 * reaches the rows.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}	
	
	/**
	 * When selected, the LightingColorFilter multiplies each channel by 0x22 and adds the primary
	 * color, which pushes the icon toward the primary color; otherwise the filter is removed so
	 * the icon shows untinted.
	 */
	public void setTintedDrawable(ImageView image, Drawable drawable, boolean selected) {
		if(selected)
			drawable.setColorFilter(new LightingColorFilter(Color.parseColor("#222222"), ApiEndpoints.getPrimaryColor()));
		else
			drawable.setColorFilter(null);
		image.setImageDrawable(drawable);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * convertView is ignored and a fresh view is inflated on every call, so no state from a
	 * previously shown row can leak into this one.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label;
		View vi;

		if(((NavigationItem) items.get(position)).type == typeImage) {
		vi = inflater.inflate(LayoutIds.drawer_list_item_image, parent,false);
			((LinearLayout) vi.findViewById(ViewIds.dark)).setBackgroundColor(ApiEndpoints.getDarkColor());
		} else if(((NavigationItem) items.get(position)).type == typeSeparator) {
			vi = inflater.inflate(LayoutIds.navdrawer_separator, parent,false);
		} else {
			vi = inflater.inflate(LayoutIds.drawer_list_item, parent, false);
			final ImageView icon = ((ImageView) vi.findViewById(ViewIds.icon));
			final ImageView external = ((ImageView) vi.findViewById(ViewIds.external));
			label = ((TextView) vi.findViewById(ViewIds.title));
			final RelativeLayout back = ((RelativeLayout) vi.findViewById(ViewIds.back));
			// Only the selected row is recolored; there is no else branch, because a newly
			// inflated row already has the layout's default colors.
			if(selectedPosition == position) {
				label.setTextColor(ApiEndpoints.getPrimaryColor());
				back.setBackgroundColor(Color.parseColor("#EEEEEE"));
			}
			if(((NavigationItem) items.get(position)).external)
				external.setVisibility(View.VISIBLE);
			else
				external.setVisibility(View.GONE);
				
			// iconType 0 hides the icon, 1 to 5 pick a drawable tinted by selection, and any other
			// value leaves the icon as the layout defines it.
			switch(((NavigationItem) items.get(position)).iconType) {
				case 0:
					icon.setVisibility(View.GONE);
					break;
				case 1:
					setTintedDrawable(icon, context.getResources().getDrawable(ResourceDrawables.newspaper), selectedPosition == position);
					break;
				case 2:
					setTintedDrawable(icon, context.getResources().getDrawable(ResourceDrawables.video), selectedPosition == position);
					break;
				case 3:
					setTintedDrawable(icon, context.getResources().getDrawable(ResourceDrawables.folder), selectedPosition == position);
					break;
				case 4:
					setTintedDrawable(icon, context.getResources().getDrawable(ResourceDrawables.twitter), selectedPosition == position);
					break;
				case 5:
					setTintedDrawable(icon, context.getResources().getDrawable(ResourceDrawables.camera), selectedPosition == position);
					break;
			}
						
			 label.setText(((NavigationItem) items.get(position)).title);
		}
		
		return vi;
	}
}
