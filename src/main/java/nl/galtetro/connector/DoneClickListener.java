/*
 * Sends every path the adapter marks as selected, in grid order, back to the calling activity
 * under the all_path extra with RESULT_OK, then closes the gallery. With nothing selected the
 * array is empty.
 */
package nl.galtetro.connector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class DoneClickListener implements View.OnClickListener {
    final CustomGalleryActivity activity;

    DoneClickListener(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ArrayList selectedImages = activity.adapter.getSelectedImages();
        final String[] allPath = new String[selectedImages.size()];
        for (int i = 0; i < allPath.length; i++) {
            allPath[i] = ((LocalImageItem) selectedImages.get(i)).path;
        }
        final Intent data = new Intent().putExtra("all_path", allPath);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
