package com.dailymotion.player.android.sdk.tracker;

import org.json.JSONObject;

public abstract class TrackerEvent {
    public final String eventName;
    public final long createTime;
    public final TrackerEventBuilder factory;

    public TrackerEvent(String eventName, long timestamp, TrackerEventBuilder factory) {
        this.eventName = eventName;
        this.createTime = timestamp;
        this.factory = factory;
    }

    public TrackerEvent(String eventName, long timestamp, TrackerEventBuilder factory, int flags) {
        this(eventName, timestamp, factory);
    }

    public TrackerEvent(String eventName, TrackerEventBuilder factory) {
        // The timestamp is fixed when the event object is built, in milliseconds since the epoch,
        // not when toJson() later serialises it.
        this(eventName, System.currentTimeMillis(), factory, 0);
    }

    public JSONObject toJson() {
        // Each call rebuilds the JSON from the name and timestamp through factory, so nothing is cached
        // between calls.
        return this.factory.begin(this.eventName, this.createTime).toJson();
    }
}
