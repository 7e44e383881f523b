package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's YouTubeInitializationResult (only what the app uses). */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
