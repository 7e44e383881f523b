package com.dailymotion.player.android.sdk.tracker;

import org.json.JSONObject;

public abstract class h_2 {
    public final String a;
    public final long b;
    public final i_2 c;

    public h_2(String eventName, long timestamp, i_2 factory) {
        this.a = eventName;
        this.b = timestamp;
        this.c = factory;
    }

    public h_2(String eventName, long timestamp, i_2 factory, int flags) {
        this(eventName, timestamp, factory);
    }

    public h_2(String eventName, i_2 factory) {
        // The timestamp is fixed when the event object is built, in milliseconds since the epoch,
        // not when a() later serialises it.
        this(eventName, System.currentTimeMillis(), factory, 0);
    }

    public JSONObject a() {
        // Each call rebuilds the JSON from the name and timestamp through c, so nothing is cached
        // between calls.
        return this.c.a(this.a, this.b).a();
    }
}
