/*
 * Holds a photo's URL and caption; only the URL has a getter, named getImageUrl like NewsItem's.
 */
package nl.galtetro.connector.model;

/**
 * One photo of an article's gallery.
 */
public class GalleryImage {

    private String url;
    private String caption;

    public String getImageUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
