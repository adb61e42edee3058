/*
 * Fills the gallery adapter with freshly queried images, then updates the empty-state image, on
 * the activity handler's thread.
 */
package nl.galtetro.connector;

class UpdateGalleryTask implements Runnable {
    final MediaLoaderThread thread;

    UpdateGalleryTask(MediaLoaderThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.adapter.setItems(thread.activity.loadImages());
        thread.activity.updateEmptyView();
    }
}
