package nl.galtetro.connector.model;

import java.util.ArrayList;

/**
 * One news item. The type picks the card: 0 the "Meer nieuws" title row, 1 a news card, 2 the
 * footer. The position is the item's index in the downloaded list.
 */
public class NewsItem extends ItemData {

    private int id;
    private int position;
    private String share;
    private String content;
    private String link;
    private String address;
    private int type;
    private boolean hasGallery;
    /**
     * GalleryImages.
     */
    private ArrayList gallery;

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The link to share.
     */
    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * The article as HTML.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return getImage();
    }

    /**
     * The address the article is about, as text ("null" or empty when there is none).
     */
    public String getLocation() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHasGallery(boolean hasGallery) {
        this.hasGallery = hasGallery;
    }

    /**
     * The GalleryImages, or null when the item has no gallery.
     */
    public ArrayList getImages() {
        return gallery;
    }

    public void setGallery(ArrayList gallery) {
        this.gallery = gallery;
    }
}
