/*
 * Handles taps in multi-pick mode by flipping the tapped item's selection; paths go back only when
 * the done button is pressed.
 */
package nl.galtetro.connector;

import android.view.View;
import android.widget.AdapterView;

class MultiPickClickListener implements AdapterView.OnItemClickListener {
    final CustomGalleryActivity activity;

    MultiPickClickListener(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.toggleSelection(view, position);
    }
}
