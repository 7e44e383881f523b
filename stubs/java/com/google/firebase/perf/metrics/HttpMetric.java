// Stand-in for Firebase Performance Monitoring (firebase-perf): not served by the registry.
// A network request metric that only records when it was started and stopped; nothing is reported.
package com.google.firebase.perf.metrics;

public class HttpMetric {
    private final String url;
    private final String method;
    private long startNanos = -1;
    private long stopNanos = -1;

    public HttpMetric(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        stopNanos = System.nanoTime();
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /** Duration in nanoseconds, or -1 while not both started and stopped. */
    public long getDurationNanos() {
        return startNanos < 0 || stopNanos < 0 ? -1 : stopNanos - startNanos;
    }
}
