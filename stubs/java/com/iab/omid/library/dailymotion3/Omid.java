// Stand-in for the IAB Open Measurement SDK build for Dailymotion (com.iab.omid.library.dailymotion3):
// a partner build that no registry serves. The video SDK copy only asks for its version (to learn
// whether OM is present).
package com.iab.omid.library.dailymotion3;

public final class Omid {
    private Omid() {
    }

    public static String getVersion() {
        return "0-stand-in";
    }
}
