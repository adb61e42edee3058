/*
 * Loads bitmaps into ImageView objects in the background, keeping one live worker per view.
 * loadImage checks the memory cache by the data's string form. On a miss, it places an
 * AsyncDrawable pointing at a new BitmapWorkerTask in the view and starts the task on
 * BaseTask.defaultExecutor. Workers wait on pauseWorkLock while pauseWork is set, skip work when
 * exitTasksEarly is set, call the subclass's processBitmap to decode, and show results through
 * setImageWithFade.
 */
package nl.solmerel.polypicker.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public abstract class BaseImageLoader {

    protected Resources resources;
    ImageCache imageCache;

    private Bitmap loadingBitmap;
    private boolean fadeIn = true;
    boolean exitTasksEarly = false;
    protected boolean pauseWork = false;
    final Object pauseWorkLock = new Object();

    protected BaseImageLoader(Context context) {
        resources = context.getResources();
    }

    /**
     * Returns null when the view is null, holds another kind of drawable, or the weakly held task
     * is gone.
     */
    static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * With fadeIn, crossfades from transparent to the new drawable over 200 ms with the loading
     * bitmap as background.
     */
    void setImageWithFade(ImageView imageView, Drawable drawable) {
        if (fadeIn) {
            final TransitionDrawable td =
                    new TransitionDrawable(new Drawable[] {
                            new ColorDrawable(Color.TRANSPARENT),
                            drawable
                    });
            imageView.setBackgroundDrawable(
                    new BitmapDrawable(resources, loadingBitmap));
            imageView.setImageDrawable(td);
            td.startTransition(200);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Returns false only when the view's worker already loads equal data. For example, a view
     * loading "a" that is asked for "b" cancels that worker and returns true; asked for "a" again,
     * it returns false.
     */
    public static boolean cancelPotentialWork(Object data, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final Object bitmapData = bitmapWorkerTask.data;
            // If bitmapData is null or does not match the new data
            // the old work is
            // cancelled
            if (bitmapData == null || !bitmapData.equals(data)) {
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress.
                return false;
            }
        }
        return true;
    }

    protected abstract Bitmap processBitmap(Object data);

    public void loadImage(Object data, ImageView imageView) {
        if (data == null) {
            return;
        }

        BitmapDrawable value = null;

        if (imageCache != null) {
            String key = String.valueOf(data);
            value = imageCache.getBitmapFromMemCache(key);
        }

        if (value != null) {
            // Bitmap found in memory cache
            imageView.setImageDrawable(value);
        } else if (cancelPotentialWork(data, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(this, data, imageView);
            final AsyncDrawable asyncDrawable =
                    new AsyncDrawable(resources, loadingBitmap, task);

            // Set before the task runs so the task can later confirm the view still points at it.
            imageView.setImageDrawable(asyncDrawable);
            task.executeOnExecutor(BaseTask.defaultExecutor, new Void[0]);
        }
    }

    protected ImageCache getImageCache() {
        return imageCache;
    }
}
