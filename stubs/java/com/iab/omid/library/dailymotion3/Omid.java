// Stand-in for the OM SDK (Open Measurement, com.iab.omid.library.*): not served by the registry;
// written from the player SDK's callers only. It activates and reports its version; it measures nothing.
package com.iab.omid.library.dailymotion3;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static String getVersion() {
        return "1.4.12-stand-in";
    }

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }
}
