package nl.galtetro.connector;

import android.os.Looper;

class MediaLoaderThread extends Thread {
    final CustomGalleryActivity activity;

    MediaLoaderThread(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.loop() keeps this thread alive after posting, but the posted work runs on the
        // handler's own thread.
        Looper.prepare();
        activity.handler.post(new UpdateGalleryTask(this));
        Looper.loop();
    }

}
