/*
 * Loads an image for an ImageView in two ways. The constructor passes the URL straight to the
 * Universal Image Loader singleton with memory and disk caching. When the task runs, loadBitmap
 * looks the URL up in one of the shared PhotoItem lists of SharedLists and downloads and decodes
 * the image if it is absent. showBitmap then sets the result on the same view on the main thread.
 * A downloaded bitmap is scaled and stored in the shared list only when width and height are both
 * positive.
 */
package nl.galtetro.connector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class ImageTask extends AsyncTask<View, Void, View> {

    String url;
    ImageView imageView;
    ProgressBar progressBar;
    boolean showProgress;
    /**
     * Once loadBitmap runs, this points at the shared list picked by mode, whose entries are
     * matched by URL through their name.
     */
    ArrayList<PhotoItem> cache = new ArrayList<>();
    int mode = 0;
    boolean cancelled = false;
    boolean found = false;
    Bitmap bitmap = null;
    /**
     * width and height default to 0, and on the normal path a zero value means the bitmap is shown
     * at its decoded size and is not cached.
     */
    int width;
    int height;

    /**
     * mode picks the shared list: 0 photos, 1 thumbnails, 2 messages. Any other value leaves
     * cache as the empty list from its initializer, so the image is always downloaded.
     */
    public ImageTask(String url, ImageView image, int mode) {
        this.url = url;
        this.imageView = image;
        this.cancelled = false;
        this.mode = mode;

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        ImageLoader.getInstance().displayImage(url, image, options);
    }

    protected View loadBitmap(View... params) {
        // mode selects which shared cache list is used
        if (mode == 0) {
            cache = SharedLists.getPhotos();
        } else if (mode == 1) {
            cache = SharedLists.getThumbnails();
        } else if (mode == 2) {
            cache = SharedLists.getMessages();
        }
        try {
            // The loop does not stop at a match, so with duplicate names the last matching entry's
            // bitmap is used.
            for (PhotoItem item : cache) {
                if (item.name.equals(this.url)) {
                    this.bitmap = item.thumbnail;
                    this.found = true;
                }
            }
            if (!this.found) {
                try {

                    BitmapFactory.Options bOptions = new BitmapFactory.Options();
                    bOptions.inDither = false;
                    bOptions.inPurgeable = true;
                    bOptions.inInputShareable = true;
                    // 32 * 1024 gives a 32,768-byte scratch buffer for the decoder, allocated anew
                    // for each download.
                    bOptions.inTempStorage = new byte[32 * 1024];
                    InputStream stream = new URL(this.url).openStream();
                    this.bitmap = BitmapFactory.decodeStream(stream, null, bOptions);
                    stream.close();

                    // For example, width 120 and height 80 scale any decoded image to exactly 120
                    // by 80, ignoring its aspect ratio, before it is cached.
                    if (width > 0 && height > 0) {
                        this.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                        PhotoItem item = new PhotoItem();
                        item.name = this.url;
                        item.thumbnail = this.bitmap;
                        cache.add(item);
                        if (mode == 0) {
                            SharedLists.setPhotos(cache);
                        } else if (mode == 1) {
                            SharedLists.setThumbnails(cache);
                        } else if (mode == 2) {
                            SharedLists.setMessages(cache);
                        }
                    }
                } catch (OutOfMemoryError error) {
                    // On running out of memory, all three shared lists are replaced with new empty
                    // ones to drop their bitmaps, and the download is tried once more; a second
                    // failure is only logged and leaves bitmap as it was.
                    Log.d("ANDRO_ASYNC", "catch Out Of Memory error");

                    SharedLists.setPhotos(new ArrayList<PhotoItem>());
                    SharedLists.setThumbnails(new ArrayList<PhotoItem>());
                    SharedLists.setMessages(new ArrayList<PhotoItem>());
                    cache = new ArrayList<PhotoItem>();
                    try {
                        BitmapFactory.Options bOptions = new BitmapFactory.Options();
                        bOptions.inDither = false;
                        bOptions.inPurgeable = true;
                        bOptions.inInputShareable = true;
                        bOptions.inTempStorage = new byte[32 * 1024];
                        InputStream stream = new URL(this.url).openStream();
                        this.bitmap = BitmapFactory.decodeStream(stream, null, bOptions);
                        stream.close();
                        this.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                        PhotoItem item = new PhotoItem();
                        item.name = this.url;
                        item.thumbnail = this.bitmap;
                        cache.add(item);
                        if (mode == 0) {
                            SharedLists.setPhotos(cache);
                        } else if (mode == 1) {
                            SharedLists.setThumbnails(cache);
                        } else if (mode == 2) {
                            SharedLists.setMessages(cache);
                        }
                    }
                    catch (OutOfMemoryError err) {
                        Log.d("ANDRO_ASYNC", "catch Out Of Memory error");
                        err.printStackTrace();
                    }
                    error.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Any other exception, such as a malformed URL or a network failure, is printed and
            // leaves bitmap as far as it was set.
            e.printStackTrace();
        }
        return null;
    }

    protected void showBitmap(View parameter) {
        super.onPostExecute(parameter);
        // Runs on the main thread, and a null bitmap clears the view's image; progressBar is only
        // touched when showProgress is true.
        imageView.setImageBitmap(bitmap);
        if (this.showProgress) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected View doInBackground(View... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(View param) {
        showBitmap(param);
    }
}
