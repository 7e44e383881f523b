/*
 * Declares a media player contract built on Media3 types, covering lifecycle calls, the output
 * surface, volume and speed, seeking, per-item control of MediaItem entries, and listener
 * registration. Only signatures and nullability annotations are fixed here, so callers must rely
 * on implementations for call order and behavior.
 */
package app.player3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.player.CuesListener;
import app.player.PlaybackListener;
import app.player.VideoListener2;
import app.player.VideoSizeListener;

import app.renderer.MediaItem;

import app.subtitle.SubtitleListener;

import app.track.TrackSelector;

import android.net.Uri;
import android.view.Surface;

import androidx.media3.ui.SubtitleView;

import java.util.Map;

import androidx.annotation.IntRange;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Timeline;

import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.SeekParameters;

import kotlin.Deprecated;

import timeline.WindowInfo;

import androidx.media3.exoplayer.metadata.MetadataOutput;

/**
 * Listener methods differ: VideoListener2 and cue listeners have add/remove pairs, session
 * listeners can only be added, and the rest are set singly.
 */
public interface Player {

    @NotNull
    TrackSelector getTrackSelector();

    boolean isLoading();

    void prepare();

    void prepareSession();

    void start();

    boolean isPlaying();

    boolean isMuted();

    /**
     * Nullable, so callers must handle the case where no surface is held.
     */
    @Nullable
    Surface getSurface();

    void setVideoSurface(@Nullable Surface surface);

    void clearVideo();

    void setVolume(float volume);

    /**
     * Kept separate from setVolume, which getVolume pairs with; neither float is bounded by an
     * annotation.
     */
    void setVolumeScale(float scale);

    float getVolume();

    void pause();

    void stop();

    void release();

    void seekToWithFlush(long position, boolean forced);

    void setRepeatMode(int repeatMode);

    void setPlaybackSpeed(float speed);

    float getPlaybackSpeed();

    float getPitch();

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Returns a SubtitleView, the same type setVideoSize accepts, and may be null.
     */
    @Nullable
    SubtitleView getVideoSize();

    void setVideoSize(@Nullable SubtitleView videoSize);

    @NotNull
    Timeline getPlaybackInfo();

    /**
     * Nullable, so callers must check for null before reading the MediaItem to TrackGroupArray
     * entries.
     */
    @Nullable
    Map<MediaItem, TrackGroupArray> getItemStates();

    int getItemIndex(@NotNull MediaItem mediaItem, int errorDirection);

    void moveItem(@NotNull MediaItem mediaItem, int current, int newIndex);

    void removeItem(@NotNull MediaItem mediaItem);

    void setAudioAttributes(@NotNull AudioAttributes audioAttributes);

    void setItemActive(@NotNull MediaItem mediaItem, boolean isActive);

    long getDuration();

    @Nullable WindowInfo getWindowInfo();

    boolean isCurrentItem(@NotNull MediaItem mediaItem);

    /**
     * Overload taking a flag about the offset; the no-argument form below leaves the choice to the
     * implementation.
     */
    long getCurrentPosition(boolean readOffset);

    long getCurrentPosition();

    /**
     * The parameter is annotated with a lower bound of 0, so negative offsets are out of range.
     */
    void setOffsetUs(@IntRange(from = 0L) long timeUs);

    /**
     * Takes TrackSelectionParameters rather than a collection of MediaItem entries.
     */
    void setPlaylist(@NotNull TrackSelectionParameters playlist);

    /**
     * Takes SeekParameters, and null is accepted.
     */
    void setPlaybackParameters(@Nullable SeekParameters parameters);

    /**
     * Deprecated in favor of setAudioAttributes, which new code should call.
     */
    @Deprecated(message = "Use setAudioAttributes instead")
    void setAudioStreamType(int streamType);

    int getAudioSessionId();

    void setAudioSessionId(int audioSessionId);

    void addListener(@NotNull VideoListener2 videoListener);

    void removeListener(@NotNull VideoListener2 videoListener);

    void setAnalyticsListener(@Nullable PlaybackListener analyticsListener);

    /**
     * Unlike addListener and addCueListener, whose arguments are NotNull, this accepts null and
     * has no matching remove method.
     */
    void addSessionListener(@Nullable VideoSizeListener sizeListener);

    void setSubtitleListener(@Nullable SubtitleListener subTitleListener);

    void addCueListener(@NotNull MetadataOutput cueListener);

    void removeCueListener(@NotNull MetadataOutput cueListener);

    /**
     * Takes a CuesListener, and null is accepted.
     */
    void setVideoListener(@Nullable CuesListener videoListener);

    void setMediaUri(@Nullable Uri uri);
}
