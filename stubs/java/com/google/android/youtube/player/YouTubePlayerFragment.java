package com.google.android.youtube.player;

import android.app.Fragment;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerFragment (only what the old video
 * screen calls, under the short member names it calls): it keeps the key, embed config, listeners
 * and video id it is given. It is never shown here, since the player service is missing.
 */
public class YouTubePlayerFragment extends Fragment {

    /** Gives the embed config for a config id. */
    public interface EmbedConfigProvider {
        String get(String configId);
    }

    private String developerKey;
    private EmbedConfigProvider embedConfigProvider;
    private boolean fullscreen;
    private YouTubePlayer.OnFullscreenListener fullscreenListener;
    private YouTubePlayer.PlaybackEventListener playbackEventListener;
    private String videoId;

    /** Sets the developer key. */
    public void d(String developerKey) {
        this.developerKey = developerKey;
    }

    /** Sets the playback event listener. */
    public void e(YouTubePlayer.PlaybackEventListener listener) {
        this.playbackEventListener = listener;
    }

    /** Sets the embed config provider. */
    public void f(EmbedConfigProvider provider) {
        this.embedConfigProvider = provider;
    }

    /** Sets fullscreen on or off. */
    public void g(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Sets the fullscreen listener. */
    public void h(YouTubePlayer.OnFullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    /** Sets the video to play. */
    public void i(String videoId) {
        this.videoId = videoId;
    }
}
