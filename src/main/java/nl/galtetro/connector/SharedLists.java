/*
 * Keeps three lists in static fields, read and replaced through static getters and setters, so all
 * callers share whichever list is currently stored.
 */
package nl.galtetro.connector;

import java.util.ArrayList;

public class SharedLists {

    private static ArrayList photos = new ArrayList();
    private static ArrayList thumbnails = new ArrayList();
    private static ArrayList messages = new ArrayList();

    /**
     * Returns the stored list itself, so additions made through it are seen by every caller until
     * a setter stores a different list.
     */
    public static ArrayList getPhotos() {
        return photos;
    }

    public static void setPhotos(ArrayList photos) {
        SharedLists.photos = photos;
    }

    public static ArrayList getThumbnails() {
        return thumbnails;
    }

    public static void setThumbnails(ArrayList thumbnails) {
        SharedLists.thumbnails = thumbnails;
    }

    public static ArrayList getMessages() {
        return messages;
    }

    public static void setMessages(ArrayList messages) {
        SharedLists.messages = messages;
    }
}
