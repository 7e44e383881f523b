package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer as the old video screen uses it (only
 * what it calls, under names that say what each member does): the player reports playback events of a
 * type, and calls a fullscreen listener. Nothing plays here (see YouTubeApiServiceUtil).
 */
public final class YouTubePlayer {
    public enum Type {
        STARTED,
        PLAYING,
        STOPPED,
        SUSPENDED
    }

    private final Type type;

    public YouTubePlayer(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /** Playback events of the player in a fragment. */
    public interface PlaybackEventListener {
        void onPlaybackEvent(YouTubePlayerFragment player, YouTubePlayer event);
    }

    /** Fullscreen changes of the player in a fragment. */
    public interface OnFullscreenListener {
        void onFullscreen(YouTubePlayerFragment player, boolean isFullscreen);
    }
}
