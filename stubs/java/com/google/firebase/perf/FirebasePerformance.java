// Stand-in for Firebase Performance Monitoring (firebase-perf): not served by the registry.
// The shared instance that hands out traces and HTTP metrics; nothing is reported.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return Trace.create(name);
    }

    public HttpMetric newHttpMetric(String url, String method) {
        return new HttpMetric(url, method);
    }
}
