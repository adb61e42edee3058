package nl.galtetro.connector;

import android.os.Looper;

class MediaLoaderThread extends Thread {
    final CustomGalleryActivity activity;

    MediaLoaderThread(CustomGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The posted work runs on the handler's own thread. This looper is quit before it loops,
        // so loop() returns at once and the thread ends.
        Looper.prepare();
        activity.handler.post(new UpdateGalleryTask(this));
        Looper.myLooper().quit();
        Looper.loop();
    }

}
