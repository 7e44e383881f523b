package com.google.android.youtube.player;

import android.content.Context;

/**
 * Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil (YouTubeAndroidPlayerApi.jar,
 * which no registry serves). Only what the app calls. No YouTube app is installed here, so the
 * player service is always missing.
 */
public final class YouTubeApiServiceUtil {
    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SERVICE_MISSING;
    }
}
