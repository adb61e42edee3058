package nl.solmerel.polypicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

/**
 * Images by key: in memory (up to a size in KB) and as PNG files in a folder. Bitmaps leaving the
 * memory cache are kept softly so a later decode can reuse their memory (inBitmap).
 */
public class ImageCache {

    private final File diskCacheDir;
    private final LruCache<String, BitmapDrawable> memoryCache;
    private final HashSet<SoftReference<Bitmap>> reusableBitmaps = new HashSet<>();

    public ImageCache(File diskCacheDir, int memCacheSizeKb) {
        this.diskCacheDir = diskCacheDir;
        diskCacheDir.mkdirs();
        memoryCache = new MemoryCache(memCacheSizeKb);
    }

    public BitmapDrawable getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    public void addBitmapToCache(String key, BitmapDrawable value) {
        memoryCache.put(key, value);
        File file = diskFile(key);
        if (!file.exists()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                value.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    /**
     * Null when the key was never written to disk.
     */
    public Bitmap getBitmapFromDiskCache(String key) {
        File file = diskFile(key);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * A kept bitmap with the options' config that is large enough for the decode the options
     * describe (the bounds divided by inSampleSize), taken out of the set; or null.
     */
    public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
        int width = options.outWidth / options.inSampleSize;
        int height = options.outHeight / options.inSampleSize;
        synchronized (reusableBitmaps) {
            Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
            while (iterator.hasNext()) {
                Bitmap bitmap = iterator.next().get();
                if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
                    iterator.remove();
                } else if (bitmap.getConfig() == options.inPreferredConfig
                        && bitmap.getWidth() >= width && bitmap.getHeight() >= height) {
                    iterator.remove();
                    return bitmap;
                }
            }
        }
        return null;
    }

    private File diskFile(String key) {
        return new File(diskCacheDir, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".png");
    }

    /**
     * Counts in KB; hands each bitmap it drops to the reusable set.
     */
    private class MemoryCache extends LruCache<String, BitmapDrawable> {

        MemoryCache(int sizeKb) {
            super(sizeKb);
        }

        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            return Math.max(1, value.getBitmap().getByteCount() / 1024);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue,
                BitmapDrawable newValue) {
            synchronized (reusableBitmaps) {
                reusableBitmaps.add(new SoftReference<>(oldValue.getBitmap()));
            }
        }
    }
}
