/*
 * Handles taps in single-pick mode. The tapped item's path goes back to the calling activity under
 * the single_path extra with RESULT_OK, and the gallery closes at once, so only one image can be
 * picked.
 */
package nl.galtetro.connector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SinglePickClickListener implements AdapterView.OnItemClickListener {
    final CustomGalleryActivity activity;

    SinglePickClickListener(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final LocalImageItem item = activity.adapter.getImage(position);
        final Intent data = new Intent().putExtra("single_path", item.path);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
