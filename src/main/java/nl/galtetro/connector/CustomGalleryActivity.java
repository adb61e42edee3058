/*
 * Shows the device's external images in a grid and returns the chosen file paths to the caller.
 * onCreate reads the intent action, sets up a disk-backed image loader, then builds the grid. The
 * action picks the mode: in single-pick mode one tap returns a path, and in multi-pick mode taps
 * toggle selection and the done button returns every selected path. The media query is handed to
 * MediaLoaderThread, which posts UpdateGalleryTask to this activity's handler to fill the adapter
 * and switch the empty-state image.
 */
package nl.galtetro.connector;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CustomGalleryActivity extends Activity {

    String action;

    ImageView noMediaImage;

    GalleryAdapter adapter;

    private ImageLoader imageLoader;

    View.OnClickListener doneListener = new DoneClickListener(this);

    AdapterView.OnItemClickListener multiPickListener = new MultiPickClickListener(this);

    AdapterView.OnItemClickListener singlePickListener = new SinglePickClickListener(this);

    GridView gridGallery;

    /**
     * Created in initViews on the thread running onCreate, so the update posted through it runs on
     * that thread.
     */
    Handler handler;

    Button doneButton;

    /**
     * Builds the image loader with an unlimited disk cache in a .temp_tmp folder at the external
     * storage root and a weak-reference memory cache. Images are cached on disk, scaled to the
     * exact view size and decoded as RGB_565 by default. Any exception is swallowed without
     * logging.
     */
    private void initImageLoader() {
        try {
            String CACHE_DIR = ".temp_tmp";
            String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + CACHE_DIR;
            new File(cachePath).mkdirs();

            File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(), cachePath);

            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
            // Create configuration for ImageLoader
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
                    .defaultDisplayImageOptions(defaultOptions)
                    .diskCache(new UnlimitedDiskCache(cacheDir)).memoryCache(new WeakMemoryCache()).build();

            // Get singleton instance of ImageLoader
            imageLoader = ImageLoader.getInstance();
            // Initialize ImageLoader with created configuration. Do it once.
            imageLoader.init(config);
        } catch (Exception e) { }
    }

    private void initViews() {
        handler = new Handler();
        gridGallery = (GridView) findViewById(ViewIds.gridGallery);
        gridGallery.setFastScrollEnabled(true);
        adapter = new GalleryAdapter(getApplicationContext(), imageLoader);

        // Pauses image loading while the grid scrolls and while it flings.
        PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, true, true);
        gridGallery.setOnScrollListener(listener);

        // Only these two actions set an item click listener; any other non-null action leaves grid
        // taps unhandled, while the done button is still wired.
        if (action.equalsIgnoreCase("nl.galtetro.connector.ACTION_MULTIPLE_PICK")) {
            findViewById(ViewIds.llBottomContainer).setVisibility(View.VISIBLE);
            gridGallery.setOnItemClickListener(multiPickListener);
            adapter.setAllowMultiple(true);
        } else if (action.equalsIgnoreCase("nl.galtetro.connector.ACTION_PICK")) {
            findViewById(ViewIds.llBottomContainer).setVisibility(View.GONE);
            gridGallery.setOnItemClickListener(singlePickListener);
            adapter.setAllowMultiple(false);
        }

        gridGallery.setAdapter(adapter);
        noMediaImage = (ImageView) findViewById(ViewIds.imgNoMedia);
        doneButton = (Button) findViewById(ViewIds.btnGalleryOk);
        doneButton.setOnClickListener(doneListener);

        // Started last, after adapter and noMediaImage are assigned, because the posted update
        // reads both.
        MediaLoaderThread thread = new MediaLoaderThread(this);
        thread.start();
    }

    final void updateEmptyView() {
        if (adapter.isEmpty()) {
            noMediaImage.setVisibility(View.VISIBLE);
        } else {
            noMediaImage.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the external image store for file paths sorted by _ID ascending and reverses the
     * list so the highest _ID comes first; IDs 1, 2, 3 give 3, 2, 1. A null or empty cursor gives
     * an empty list, and a query error is printed and gives whatever was read so far.
     */
    final ArrayList loadImages() {
        final ArrayList temp = new ArrayList();

        try {
            String[] projection = {
                    Media.DATA,
                    Media._ID
            };
            Cursor cursor =
                    managedQuery(Media.EXTERNAL_CONTENT_URI, projection, null,
                            null, Media._ID);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    LocalImageItem image = new LocalImageItem();
                    image.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
                    temp.add(image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.reverse(temp);
        return temp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.gallery_overview);

        // No pick mode can be chosen without an action, and initViews compares it, so the activity
        // closes before any setup.
        action = getIntent().getAction();
        if (action == null) {
            finish();
            return;
        }

        initImageLoader();
        initViews();
    }
}
