/*
 * Playback settings for ads: bitrate, MIME types, companion types, UI elements, volume, mute,
 * loop, skip, preload and timeout. Reads and writes use different names, for example isMuted with
 * setMutedState and getBitrate with setMaxBitrate, so check each pair before assuming the two
 * mirror each other.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Set;

import annotation.NonNull;

public interface AdPlaybackOptions {
    int getBitrate();

    @NonNull
    List<String> getMimeTypes();

    boolean isAutoPlayEnabled();

    @KeepForSdk
    boolean isCaching();

    boolean isMuted();

    boolean isPlaying();

    void setCompanionTypes(@NonNull List<String> companionTypes);

    void setLoop(boolean loop);

    void setMaxBitrate(int maxBitrate);

    void setMutedState(boolean muted);

    void setSkippable(boolean skippable);

    @KeepForSdk
    void setPreloadEnabled(boolean preloadEnabled);

    void setVolume(double volume);

    void setUiElements(@NonNull Set<UiElement> uiElements);

    void setTimeout(int timeout);
}
