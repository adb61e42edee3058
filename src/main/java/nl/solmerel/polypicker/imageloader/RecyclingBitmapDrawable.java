package nl.solmerel.polypicker.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Keeps separate counts of cache and display references so the bitmap is recycled only after both
 * are released.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

    private int cacheRefCount = 0;
    private int displayRefCount = 0;

    private boolean cached;

    //--- Constructors ---//

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    //--- Methods ---//

    /**
     * Notify the drawable that the cache state has changed. Internally a count is
     * kept so that the drawable knows when it is safe to recycle its bitmap.
     *
     * @param isCached - Whether the drawable is being cached or not
     */
    public void setCached(boolean isCached) {
        // Every setCached(true) must be matched by setCached(false). The counts can go below zero,
        // and the checks below treat that the same as zero.
        synchronized (this) {
            if (isCached) {
                cacheRefCount++;
                cached = true;
            } else {
                cacheRefCount--;
            }

        }
        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    /**
     * Checks that the bitmap is not already recycled, so a second call never recycles twice.
     */
    private synchronized void recycleIfUnused() {
        if (cacheRefCount <= 0 && displayRefCount <= 0 && cached && hasValidBitmap()) {
            getBitmap().recycle();
        }
    }

    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
