package nl.solmerel.polypicker.imageloader;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.FileDescriptor;

/**
 * Decodes drawable resources by numeric id and downsamples them to about reqWidth x reqHeight.
 */
public class ResourceImageLoader extends BaseImageLoader {
    protected int reqWidth;
    protected int reqHeight;

    /**
     * Creates a loader that scales decoded images down to fit a square of the given size.
     *
     * @param size the width and height to scale the images to
     */
    public ResourceImageLoader(Context context, int size) {
        super(context);
        setSize(size);
    }

    /**
     * Returns a power of two. The first loop stops before either side drops below its request. The
     * second loop then halves until the estimated pixel count is at most twice the requested area.
     * Example: a 4000x3000 image with a 200x200 request reaches 8 in the first loop. 12,000,000 /
     * 64 = 187,500 pixels, and the cap is 80,000, so the result is 16. An image no larger than
     * the request in both dimensions gives 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
            // A sample size divides both sides, so the pixel count falls with its square.
            long totalPixels = width * height / (inSampleSize * inSampleSize);
            long totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels > totalReqPixelsCap) {
                totalPixels /= 4;
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decoding takes two passes over the same options: a bounds-only pass, then the scaled decode.
     * While inJustDecodeBounds is true, BitmapFactory returns no bitmap, so it must be reset
     * before the last call.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
            int reqWidth, int reqHeight, ImageCache cache) {

        // Fetch dimensions without decoding image
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Figure out scalability
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // inBitmap and inMutable are API 11 features, so only newer platforms get them.
        if (Utils.hasHoneycomb()) {
            // If we're running on Honeycomb or newer, try to use inBitmap
            addInBitmapOptions(options, cache);
        }

        // Decode with scaled values
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Same two-pass decode as for resources. Here inJustDecodeBounds is cleared before the reuse
     * options are added, which changes nothing because both are set before the final decode.
     */
    public static Bitmap decodeSampledBitmapFromDescriptor(FileDescriptor fileDescriptor,
            int reqWidth, int reqHeight, ImageCache cache) {

        // Fetch dimensions without decoding image
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

        // Figure out scalability
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode with scaled values
        options.inJustDecodeBounds = false;
        if (Utils.hasHoneycomb()) {
            addInBitmapOptions(options, cache);
        }
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }

    public static Bitmap decodeSampledBitmapFromFile(String filename,
            int reqWidth, int reqHeight, ImageCache cache) {

        // Fetch dimensions without decoding image
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);

        // Figure out scalability
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        if (Utils.hasHoneycomb()) {
            // If we're running on Honeycomb or newer, try to use inBitmap
            addInBitmapOptions(options, cache);
        }

        // Decode with scaled values
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }

    /**
     * Callers must gate this on Utils.hasHoneycomb(). inMutable is set even when no bitmap is
     * found, so the decoded result can itself be reused as an inBitmap later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void addInBitmapOptions(BitmapFactory.Options options,
            ImageCache cache) {
        options.inMutable = true;
        if (cache != null) {
            Bitmap inBitmap = cache.getBitmapFromReusableSet(options);
            if (inBitmap != null) {
                options.inBitmap = inBitmap;
            }
        }
    }

    // Decode image in background.
    private Bitmap loadResourceBitmap(int id) {
        return decodeSampledBitmapFromResource(resources, id, reqWidth,
                reqHeight, getImageCache());
    }

    /**
     * The id is parsed from its string form, so data must be an Integer or a numeric string.
     * Anything else throws NumberFormatException.
     */
    @Override
    protected Bitmap processBitmap(Object id) {
        return loadResourceBitmap(Integer.parseInt(String.valueOf(id)));
    }

    public void setSize(int size) {
        setSize(size, size);
    }

    /**
     * Affects only decodes started after the call.
     */
    public void setSize(int width, int height) {
        this.reqWidth = width;
        this.reqHeight = height;
    }
}
