// Stand-in for Google Analytics (a tracking service): builds hits as plain maps of parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of hits. A hit's type is the parameter "&t", as in the real library.
 */
public class HitBuilders {

    /**
     * A screen view hit.
     */
    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    /**
     * An event hit with the parameters that were set.
     */
    public static class EventBuilder {

        private final Map<String, String> params = new HashMap<>();

        public EventBuilder set(String name, String value) {
            params.put(name, value);
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            hit.put("&t", "event");
            return hit;
        }
    }
}
