package nl.galtetro.connector.model;

import java.util.Date;

/**
 * One row of the P2000 feed. The type picks the row: 0 header, 1 divider (its text in
 * description), 2 message (title, description, place and time), 3 footer.
 */
public class FeedItem {

    private int type;
    private String title;
    private String description;
    private double latitude;
    private double longitude;
    private Date date;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 0 when the feed gave no latitude.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 0 when the feed gave no longitude.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
