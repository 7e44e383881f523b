// Stand-in for Firebase Performance Monitoring (firebase-perf): not served by the registry.
// A named trace that only records when it was started and stopped; nothing is reported.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startNanos = -1;
    private long stopNanos = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        stopNanos = System.nanoTime();
    }

    public String getName() {
        return name;
    }

    /** Duration in nanoseconds, or -1 while not both started and stopped. */
    public long getDurationNanos() {
        return startNanos < 0 || stopNanos < 0 ? -1 : stopNanos - startNanos;
    }
}
