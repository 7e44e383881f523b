// Stand-in for the Chartbeat Android SDK (com.chartbeat.androidsdk): not served by the registry.
// Records what the code sends (view, authors, sections, interactions) as lines in a list that keeps
// the last calls, and sends nothing.
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    private static final int KEEP = 100;
    private static final List<String> calls = new ArrayList<>();

    private Tracker() {
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
        record("trackView " + viewId + " " + viewTitle);
    }

    public static void setAuthors(String authors) {
        record("setAuthors " + authors);
    }

    public static void setSections(String sections) {
        record("setSections " + sections);
    }

    public static void userInteracted() {
        record("userInteracted");
    }

    /** The last calls, oldest first. */
    public static synchronized List<String> getRecordedCalls() {
        return new ArrayList<>(calls);
    }

    private static synchronized void record(String call) {
        calls.add(call);
        if (calls.size() > KEEP) calls.remove(0);
    }
}
