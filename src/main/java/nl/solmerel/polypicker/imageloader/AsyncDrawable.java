package nl.solmerel.polypicker.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * A custom Drawable that will be attached to the imageView while the
 * work is in progress. Contains a reference to the actual worker task,
 * so that it can be stopped if a new binding is required, and makes
 * sure that only the last started worker task can bind its result.
 */
class AsyncDrawable extends BitmapDrawable {

    /**
     * Weak, so the drawable does not keep a task alive. get() may return null once the task is
     * collected.
     */
    private final WeakReference bitmapWorkerTaskReference;

    public AsyncDrawable(Resources res, Bitmap bitmap,
            BitmapWorkerTask bitmapWorkerTask) {
        super(res, bitmap);
        bitmapWorkerTaskReference =
                new WeakReference(bitmapWorkerTask);
    }

    public BitmapWorkerTask getBitmapWorkerTask() {
        return (BitmapWorkerTask) bitmapWorkerTaskReference.get();
    }
}
