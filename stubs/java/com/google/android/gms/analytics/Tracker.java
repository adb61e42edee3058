// Stand-in for Google Analytics (a tracking service): a tracker that records each hit it is
// asked to send instead of sending it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the hits sent through it, each with the screen name set at that time
 * (parameter "&cd", as in the real library).
 */
public class Tracker {

    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&cd", screenName);
        hits.add(sent);
    }

    /**
     * The hits sent so far, oldest first.
     */
    public List<Map<String, String>> getHits() {
        return hits;
    }
}
