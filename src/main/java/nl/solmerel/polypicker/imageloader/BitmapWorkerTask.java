package nl.solmerel.polypicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The actual AsyncTask that will asynchronously process the image.
 */
class BitmapWorkerTask extends BaseTask {
    /**
     * Compared with equals() in cancelPotentialWork to detect duplicate requests.
     */
    Object data;
    /**
     * Weak, so a running task does not keep a discarded view in memory.
     */
    private final WeakReference imageViewReference;
    final BaseImageLoader loader;

    public BitmapWorkerTask(BaseImageLoader loader, Object data, ImageView imageView) {
        super();
        this.loader = loader;
        this.data = data;
        this.imageViewReference = new WeakReference(imageView);
    }

    /**
     * Returns the view only while it still shows this task's AsyncDrawable. After the view is
     * rebound to other data, this returns null and the result is not shown.
     */
    private ImageView getAttachedImageView() {
        final ImageView imageView = (ImageView) imageViewReference.get();

        final BitmapWorkerTask bitmapWorkerTask =
                BaseImageLoader.getBitmapWorkerTask(imageView);
        if (this == bitmapWorkerTask) {
            return imageView;
        }

        return null;
    }

    protected BitmapDrawable doInBackground(Void... params) {
        final String dataString = String.valueOf(data);
        Bitmap bitmap = null;
        BitmapDrawable drawable = null;

        // Wait here if work is paused and the task is not cancelled
        synchronized (loader.pauseWorkLock) {
            // Spurious wakeups and interrupts fall back into the loop. Only clearing pauseWork or
            // cancelling the task gets past it, and notifyWaiters is what wakes it.
            while (loader.pauseWork && !isCancelled()) {
                try {
                    loader.pauseWorkLock.wait();
                } catch (InterruptedException e) {
                }
            }
        }

        // If the image cache is available and this task has not been cancelled by another
        // thread and the ImageView that was originally bound to this task is still bound back
        // to this task and our "exit early" flag is not set then try and fetch the bitmap from
        // the cache
        if (loader.imageCache != null && !isCancelled() && getAttachedImageView() != null
                && !loader.exitTasksEarly) {
            bitmap = loader.imageCache.getBitmapFromDiskCache(dataString);
        }

        // If the bitmap was not found in the cache and this task has not been cancelled by
        // another thread and the ImageView that was originally bound to this task is still
        // bound back to this task and our "exit early" flag is not set, then call the main
        // process method (as implemented by a subclass)
        if (bitmap == null && !isCancelled() && getAttachedImageView() != null
                && !loader.exitTasksEarly) {
            bitmap = loader.processBitmap(data);
        }

        // If the bitmap was processed and the image cache is available, then add the processed
        // bitmap to the cache for future use. Note we don't check if the task was cancelled
        // here, if it was, and the thread is still running, we may as well add the processed
        // bitmap to our cache as it might be used again in the future
        if (bitmap != null) {
            // Before API 11, results are wrapped in RecyclingBitmapDrawable so their bitmaps can
            // be recycled by reference count.
            if (Utils.hasHoneycomb()) {
                drawable = new BitmapDrawable(loader.resources, bitmap);
            } else {
                drawable = new RecyclingBitmapDrawable(loader.resources, bitmap);
            }

            if (loader.imageCache != null) {
                loader.imageCache.addBitmapToCache(dataString, drawable);
            }
        }

        return drawable;
    }

    /**
     * Adapts BaseTask's Object signature to the typed method above.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return doInBackground((Void[]) params);
    }

    /**
     * Shows nothing if the task was cancelled, if exitTasksEarly is set, or if the view now
     * belongs to another task.
     */
    protected void displayBitmap(BitmapDrawable bitmap) {
        // if cancel was called on this task or the "exit early" flag is set
        // then we're done
        if (isCancelled() || loader.exitTasksEarly) {
            bitmap = null;
        }

        final ImageView imageView = getAttachedImageView();
        if (bitmap != null && imageView != null) {
            loader.setImageWithFade(imageView, bitmap);
        }
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        displayBitmap((BitmapDrawable) bitmap);
    }

    protected void notifyWaiters(BitmapDrawable drawable) {
        super.onCancelled(drawable);

        // Notify the task that is waiting for this one to finish
        // doing its thing so we can start work on the next line
        // in the batch
        synchronized (loader.pauseWorkLock) {
            loader.pauseWorkLock.notifyAll();
        }
    }

    @Override
    protected void onCancelled(Object value) {
        notifyWaiters((BitmapDrawable) value);
    }
}
