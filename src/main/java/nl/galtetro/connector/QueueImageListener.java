package nl.galtetro.connector;

import android.view.View;

/**
 * Shows the no_media placeholder before the default handling of a(...) runs.
 */
class QueueImageListener extends com.c.a.b.a.l {
    final GalleryAdapter adapter;
    private final ViewHolder holder;

    QueueImageListener(GalleryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String i, View v) {
        holder.imageView.setImageResource(ResourceDrawables.no_media);
        super.a(i, v);
    }

}
