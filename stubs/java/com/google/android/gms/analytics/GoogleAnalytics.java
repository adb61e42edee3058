// Stand-in for Google Analytics (a tracking service): hands out trackers that only record
// what they were asked to send.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The shared analytics instance.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A new tracker each call; the tracking id is not used.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
