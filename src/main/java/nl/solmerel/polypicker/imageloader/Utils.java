package nl.solmerel.polypicker.imageloader;

import android.os.Build;

class Utils {

    /**
     * True from API 11, where bitmaps can be reused for decoding (inBitmap).
     */
    static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
