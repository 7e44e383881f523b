package com.devbrackets.android.playlistcore.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declared order is the order of values() and of the cached entries list, so reordering constants
 * changes ordinals.
 */
public enum PlaybackState{
    /**
     * The state used when first retrieving a media item.
     */
    RETRIEVING,

    /**
     * The state used while the media item is being prepared.
     */
    PREPARING,

    /**
     * The state used to indicate that playback has started.
     */
    PLAYING,

    /**
     * The state used to indicate that playback has been paused.
     */
    PAUSED,

    /**
     * The state used to indicate that there is a pending seek.
     */
    SEEKING,

    /**
     * The state used to indicate that playback is stopped.
     */
    STOPPED,

    /**
     * The state used to indicate that an error has occurred.
     */
    ERROR;

    /**
     * Built once from values() so getEntries() returns one shared list instead of copying the
     * array per call.
     */
    private static final EnumEntries<PlaybackState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaybackState> getEntries() {
        return $ENTRIES;
    }

}
