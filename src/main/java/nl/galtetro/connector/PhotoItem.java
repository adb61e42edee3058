/*
 * Pairs a thumbnail Bitmap with a name in public, unvalidated fields.
 */
package nl.galtetro.connector;

import android.graphics.Bitmap;

public class PhotoItem {

    public Bitmap thumbnail;
    public String name;

}
