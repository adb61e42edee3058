package nl.galtetro.connector;

/**
 * A local image file path and whether it is selected in the gallery.
 */
public class LocalImageItem {
    
    public String path;
    /**
     * Flipped only by GalleryAdapter.toggleSelection.
     */
    public boolean selected = false;

    public LocalImageItem() { }

    public LocalImageItem(String path) {
        this.path = path;
    }

}
