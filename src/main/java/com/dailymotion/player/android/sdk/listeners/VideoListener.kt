package com.dailymotion.player.android.sdk.listeners

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.utils.Keep2

/**
 * The VideoListener interface provides callbacks for different events related to video playback.
 * Developers can implement this interface to receive notifications when various video-related events occur.
 */
@Keep2
public interface VideoListener {

    /**
     * Fired when the video start
     */
    public fun onVideoStart(playerView: PlayerView) {}

    /**
     * Fired when the video end
     */
    public fun onVideoEnd(playerView: PlayerView) {}

    /**
     * Fired when the video play
     */
    public fun onVideoPlay(playerView: PlayerView) {}

    /**
     * Fired when the video playing
     */
    public fun onVideoPlaying(playerView: PlayerView) {}

    /**
     * Fired when the video is paused
     */
    public fun onVideoPause(playerView: PlayerView) {}

    /**
     * Fired when the video is buffering
     */
    public fun onVideoBuffering(playerView: PlayerView) {}

    /**
     * Fired while the video is playing, reporting its progress
     *
     * @param timeMs the progress time
     */
    public fun onVideoProgress(playerEvent: PlayerView, timeMs: Long) {}

    /**
     * Fired when the video duration change
     *
     * @param playerEvent the player view instance
     * @param duration the duration of the video
     */
    public fun onVideoDurationChange(playerEvent: PlayerView, duration: Long) {}

    /**
     * Fired when the video time change
     *
     * @param playerView the player view instance
     * @param time the time of the video
     */
    public fun onVideoTimeChange(playerView: PlayerView, time: Long) {}

    /**
     * Fired when the video quality change
     *
     * @param playerView the player view instance
     * @param quality the quality of the video
     */

    public fun onVideoQualityChange(playerView: PlayerView, quality: String) {}

    /**
     * Fired when the video quality is ready
     *
     * @param playerView the player view instance
     * @param qualityList the list of the qualities of the video
     */
    public fun onVideoQualitiesReady(playerView: PlayerView, qualityList: List<String>) {}

    /**
     * Fired when the video subtitle change
     *
     * @param playerView the player view instance
     * @param subtitle the subtitle of the video
     */
    public fun onVideoSubtitlesChange(playerView: PlayerView, subtitle: String) {}

    /**
     * Fired when the video subtitles are ready
     *
     * @param playerView the player view instance
     * @param subtitleList the list of the subtitles of the video
     */

    public fun onVideoSubtitlesReady(playerView: PlayerView, subtitleList: List<String>) {}

    /**
     * Fired when the video seek start
     *
     * @param playerView the player view instance
     * @param seekTime the time of the video seek
     */
    public fun onVideoSeekStart(playerView: PlayerView, seekTime: Long) {}

    /**
     * Fired when the video seek end
     *
     * @param playerView the player view instance
     * @param seekTime the time of the video seek
     */

    public fun onVideoSeekEnd(playerView: PlayerView, seekTime: Long) {}
}
