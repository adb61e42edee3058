/*
 * Backs the gallery grid with a list of LocalImageItem that setItems replaces as a whole. Each
 * cell is a recycled view whose ViewHolder sits in its tag, and getView asks the image loader to
 * show the item's file, with QueueImageListener setting a placeholder first. Selection lives in
 * each item's selected flag, flipped by toggleSelection and read back by getSelectedImages.
 */
package nl.galtetro.connector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();

    ImageLoader imageLoader;

    private Context context;

    private LayoutInflater inflater;
    private boolean allowMultiple;

    public GalleryAdapter(Context context, ImageLoader imageLoader) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * Returns a new list of the selected items in their current order; it holds the same item
     * objects, not copies.
     */
    public ArrayList getSelectedImages() {
        ArrayList selectedItems = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            if (((LocalImageItem) items.get(i)).selected) {
                selectedItems.add(items.get(i));
            }
        }

        return selectedItems;
    }

    public LocalImageItem getImage(int position) {
        return (LocalImageItem) items.get(position);
    }

    /**
     * The view must come from getView, since its tag is read as a ViewHolder; the checkbox gets
     * setSelected with the item's new flag.
     */
    public void toggleSelection(View v, int position) {
        if (((LocalImageItem) items.get(position)).selected) {
            ((LocalImageItem) items.get(position)).selected = false;
        } else {
            ((LocalImageItem) items.get(position)).selected = true;
        }

        ViewHolder vholder = (ViewHolder) v.getTag();
        vholder.checkBox.setSelected(((LocalImageItem) items.get(position)).selected);

    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show here. If copying throws, the error is printed and the grid is still told to
     * refresh.
     */
    public void setItems(ArrayList items) {
        try {
            this.items.clear();
            this.items.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.notifyDataSetChanged();
    }

    public void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return getImage(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(LayoutIds.gallery_item, null);
            holder = new ViewHolder(this);

            holder.imageView = ((ImageView) convertView
                    .findViewById(ViewIds.imgQueue));
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.check);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Set on every bind, since recycled views move between positions.
        holder.imageView.setTag(Integer.valueOf(position));

        try {
            // Media store paths are turned into file URIs for the loader.
            imageLoader.displayImage("file://" + ((LocalImageItem) items.get(position)).path,
                    holder.imageView, new QueueImageListener(this, holder));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }



}
