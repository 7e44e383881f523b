package app.player3;

import a20.l_2;
import a20.m_2;

import app.player.CuesListener;
import app.player.PlaybackListener;
import app.player.VideoListener2;
import app.player.VideoSizeListener;

import app.renderer.MediaItem;

import app.subtitle.SubtitleListener;

import app.track.TrackSelector;

import android.net.Uri;
import android.view.Surface;

import ca.w_2;

import java.util.Map;

import androidx.annotation.IntRange;

import n9.d4_2;
import n9.d_2;
import n9.y3_2;

import oa.a2_2;
import oa.n0_2;

import ox.o_2;

import timeline.WindowInfo;

import x9.b_2;

/**
 * Listener methods differ: VideoListener2 and cue listeners have add/remove pairs, session
 * listeners can only be added, and the rest are set singly.
 */
public interface Player {

    @l_2
    TrackSelector getTrackSelector();

    boolean isLoading();

    void prepare();

    void prepareSession();

    void start();

    boolean isPlaying();

    boolean isMuted();

    @m_2
    Surface getSurface();

    void setVideoSurface(@m_2 Surface surface);

    void clearVideo();

    void setVolume(float volume);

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

    @m_2
    w_2 getVideoSize();

    void setVideoSize(@m_2 w_2 videoSize);

    @l_2
    y3_2 getPlaybackInfo();

    @m_2
    Map<MediaItem, a2_2> getItemStates();

    int getItemIndex(@l_2 MediaItem mediaItem, int errorDirection);

    void moveItem(@l_2 MediaItem mediaItem, int current, int newIndex);

    void removeItem(@l_2 MediaItem mediaItem);

    void setAudioAttributes(@l_2 d_2 audioAttributes);

    void setItemActive(@l_2 MediaItem mediaItem, boolean isActive);

    long getDuration();

    @m_2 WindowInfo getWindowInfo();

    boolean isCurrentItem(@l_2 MediaItem mediaItem);

    long getCurrentPosition(boolean readOffset);

    long getCurrentPosition();

    /**
     * The parameter is annotated with a lower bound of 0, so negative offsets are out of range.
     */
    void setOffsetUs(@IntRange(from = 0L) long timeUs);

    void setPlaylist(@l_2 d4_2 playlist);

    void setPlaybackParameters(@m_2 n0_2 parameters);

    /**
     * Deprecated in favor of setAudioAttributes, which new code should call.
     */
    @o_2(message = "Use setAudioAttributes instead")
    void setAudioStreamType(int streamType);

    int getAudioSessionId();

    void setAudioSessionId(int audioSessionId);

    void addListener(@l_2 VideoListener2 videoListener);

    void removeListener(@l_2 VideoListener2 videoListener);

    void setAnalyticsListener(@m_2 PlaybackListener analyticsListener);

    void addSessionListener(@m_2 VideoSizeListener sizeListener);

    void setSubtitleListener(@m_2 SubtitleListener subTitleListener);

    void addCueListener(@l_2 b_2 cueListener);

    void removeCueListener(@l_2 b_2 cueListener);

    void setVideoListener(@m_2 CuesListener videoListener);

    void setMediaUri(@m_2 Uri uri);
}
