/*
 * Gives each grid cell a placeholder while its image loads. The placeholder goes through the
 * cell's ViewHolder, which holds the same image view passed to displayImage, and then the base
 * class's start handling runs.
 */
package nl.galtetro.connector;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the no_media placeholder before the default handling of onLoadingStarted runs.
 */
class QueueImageListener extends SimpleImageLoadingListener {
    final GalleryAdapter adapter;
    private final ViewHolder holder;

    QueueImageListener(GalleryAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.imageView.setImageResource(ResourceDrawables.no_media);
        super.onLoadingStarted(imageUri, view);
    }

}
