/*
 * Holds a grid cell's image view and checkbox so recycled cells skip lookups.
 */
package nl.galtetro.connector;

import android.widget.CheckBox;
import android.widget.ImageView;

public class ViewHolder {
    final GalleryAdapter adapter;

    public ViewHolder(GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView imageView;
    CheckBox checkBox;

}
