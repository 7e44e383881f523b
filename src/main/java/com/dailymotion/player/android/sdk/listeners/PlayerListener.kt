package com.dailymotion.player.android.sdk.listeners

import androidx.fragment.app.DialogFragment
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.utils.Keep2
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * PlayerListener is an interface that can be implemented to receive callbacks when player-related events
 * occur. The methods of the interface are called with different types of player events.
 *
 * To use this interface, you can implement it and override the parts that interest you.
 */
@Keep2
public interface PlayerListener {

    /**
     * Fired when the player critical path is ready.
     */
    public fun onPlayerCriticalPathReady(playerView: PlayerView) {}

    /**
     * Fired when the player start
     */
    public fun onPlayerStart(playerView: PlayerView) {}

    /**
     * Fired when the player end
     */
    public fun onPlayerEnd(playerView: PlayerView) {}

    /**
     * Fired when the playback speed change
     *
     * @param playerView the player view instance
     * @param event the event of the playback speed change
     */
    public fun onPlayerPlaybackSpeedChange(playerView: PlayerView, event: PlayerEvent.PlaybackSpeedChange) {}

    /**
     * Fired when the scale mode changes
     *
     * @param playerView the player view instance
     * @param scaleMode the scale mode of the player
     */
    public fun onPlayerScaleModeChange(playerView: PlayerView, scaleMode: String) {}

    /**
     * Fired when the player volume change
     *
     * @param playerView the player view instance
     * @param volume the volume of the player
     * @param muted the muted of the player
     */
    public fun onPlayerVolumeChange(playerView: PlayerView, volume: Double, muted: Boolean) {}

    /**
     * Fired when the video change
     *
     * @param playerView the player view instance
     * @param event the event of the video change
     */
    public fun onPlayerVideoChange(playerView: PlayerView, event: PlayerEvent.VideoChange) {}

    /**
     * Fired when a playback permission is granted or forbidden
     *
     * @param playerView the player view instance
     * @param event the event of the playback permission
     */
    public fun onPlayerPlaybackPermission(playerView: PlayerView, event: PlayerEvent.PlaybackPermission) {}

    /**
     * Fired when the player is in an error state
     *
     * @_playerView_ : the player view instance
     * @_error_ : the error that occurred in the player
     */

    public fun onPlayerError(playerView: PlayerView, error: PlayerError) {}

    /**
     * Fired when fullscreen is requested
     *
     * @_playerDialogFragment_ : the player dialog fragment instance
     */
    public fun onFullscreenRequested(playerDialogFragment: DialogFragment) {}

    /**
     * Fired when fullscreen is exited
     *
     * @_playerView_ : the player view instance
     */
    public fun onFullscreenExit(playerView: PlayerView) {}
}
