// Stand-in for the IAB Open Measurement SDK build for Dailymotion (com.iab.omid.library.dailymotion3):
// a partner build that no registry serves. Media playback events of one ad session; the stand-in
// records them (in a list) and reports nothing.
package com.iab.omid.library.dailymotion3.adsession.media;

import java.util.ArrayList;
import java.util.List;

public final class MediaEvents {
    private final List<String> events = new ArrayList<>();

    public void start(float duration, float mediaPlayerVolume) {
        record("start " + duration + " " + mediaPlayerVolume);
    }

    public void firstQuartile() {
        record("firstQuartile");
    }

    public void midpoint() {
        record("midpoint");
    }

    public void thirdQuartile() {
        record("thirdQuartile");
    }

    public synchronized List<String> getRecordedEvents() {
        return new ArrayList<>(events);
    }

    private synchronized void record(String event) {
        events.add(event);
    }
}
