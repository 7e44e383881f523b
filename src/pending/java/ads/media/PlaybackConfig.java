/*
 * An AdsSession with playback settings added: aspect ratio, autoplay, looping, mute, rate, volume,
 * state, orientation, supported formats, user agent, media id and description.
 */
package ads.media;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Map;

import annotation.NonNull;

import player.PlaybackState;

public interface PlaybackConfig extends AdsSession {
    void setAspectRatio(float aspectRatio);

    void setAutoPlay(boolean autoPlay);

    void setDescription(@NonNull String description);

    void setLooping(boolean looping);

    void setMediaId(@NonNull String mediaId);

    void setMuted(boolean muted);

    void setPlaybackRate(float playbackRate);

    /**
     * The state is read back through getPlaybackStateValue, not through a getter with the mirrored
     * name.
     */
    void setPlaybackState(@NonNull PlaybackState playbackState);

    /**
     * Deprecated string property bag; setProperty, getProperties and getStringProperty form one
     * path kept apart from the typed setters.
     */
    @Deprecated
    void setProperty(@NonNull String propertyName, @NonNull String value);

    void setSupportedFormats(@NonNull List<String> supportedFormats);

    void setUserAgent(@NonNull String userAgent);

    void setVolumeLevel(float volumeLevel);

    @KeepForSdk
    @NonNull
    String getLocale();

    @NonNull
    PlaybackState getPlaybackStateValue();

    @Deprecated
    @NonNull
    Map<String, String> getProperties();

    @Deprecated
    @NonNull
    String getStringProperty(@NonNull String propertyName);

    @KeepForSdk
    @NonNull
    Orientation2 getOrientation();

    @NonNull
    String getMediaUrl();

    @KeepForSdk
    void setOrientation(@NonNull Orientation2 orientation);

}
