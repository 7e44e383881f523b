// Stand-in for Firebase Performance Monitoring (firebase-perf): not served by the registry.
// The instrumentation wrapper for URL connections: records the connection's URL (the last ones, in
// a list) and hands back the same connection, unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class FirebasePerfUrlConnection {
    private static final int KEEP = 100;
    private static final List<String> urls = new ArrayList<>();

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        if (connection instanceof URLConnection) {
            synchronized (urls) {
                urls.add(String.valueOf(((URLConnection) connection).getURL()));
                if (urls.size() > KEEP) urls.remove(0);
            }
        }
        return connection;
    }

    public static List<String> getRecordedUrls() {
        synchronized (urls) {
            return new ArrayList<>(urls);
        }
    }
}
