package com.google.android.youtube.player;

import android.app.Fragment;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerFragment (only what the old video
 * screen calls, under names that say what each member does): it keeps the key, embed config, listeners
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
    public void setDeveloperKey(String developerKey) {
        this.developerKey = developerKey;
    }

    /** Sets the playback event listener. */
    public void setPlaybackEventListener(YouTubePlayer.PlaybackEventListener listener) {
        this.playbackEventListener = listener;
    }

    /** Sets the embed config provider. */
    public void setEmbedConfigProvider(EmbedConfigProvider provider) {
        this.embedConfigProvider = provider;
    }

    /** Sets fullscreen on or off. */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Sets the fullscreen listener. */
    public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    /** Sets the video to play. */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
