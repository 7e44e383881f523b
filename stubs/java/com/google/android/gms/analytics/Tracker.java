// Stand-in for Google Analytics v4 (play-services-analytics): the registry serves the artifact but
// not its play-services-analytics-impl, which holds these classes. Keeps the fields set on it and
// records the hits the code sends (the last ones, in a list); sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static final int KEEP = 100;

    private final String trackingId;
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public synchronized void set(String key, String value) {
        if (value == null) fields.remove(key);
        else fields.put(key, value);
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    /** Records one hit: the tracker's fields overlaid with the hit's own. */
    public synchronized void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        if (hit != null) all.putAll(hit);
        sentHits.add(all);
        if (sentHits.size() > KEEP) sentHits.remove(0);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sentHits);
    }

    public String getTrackingId() {
        return trackingId;
    }
}
