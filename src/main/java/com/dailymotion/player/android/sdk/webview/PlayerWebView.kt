/*
 * Hosts the JS player in a WebView. Construction turns on JavaScript, DOM storage and media
 * playback without a user gesture. loadPlayer hands the configuration, view and listeners to the
 * shared controller, then loads a blank page followed by the player URL. Setters for quality,
 * scale mode, subtitles and ads config send commands over the controller's commandBridge. Playback
 * and state methods build an action around controller.playerView and invoke it at once, and do
 * nothing while that view is null.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.FullscreenToggleLambda
import com.dailymotion.player.android.sdk.Orientation
import com.dailymotion.player.android.sdk.PlaybackToggle
import com.dailymotion.player.android.sdk.PlayerDestroyAction
import com.dailymotion.player.android.sdk.PlayerEventSender
import com.dailymotion.player.android.sdk.PlayerFullscreenAction
import com.dailymotion.player.android.sdk.PlayerMuteAction
import com.dailymotion.player.android.sdk.PlayerResumeAction
import com.dailymotion.player.android.sdk.PlayerSeekAction
import com.dailymotion.player.android.sdk.PlayerSpeedAction
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.RegisterPlayerStateLambda
import com.dailymotion.player.android.sdk.SetLoopLambda
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.TrackingSetupListener
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.PlaybackSpeedMessage
import com.dailymotion.player.android.sdk.webview.bridge.QualityCommand
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetAdsConfigCommand
import com.dailymotion.player.android.sdk.webview.bridge.SubtitleCommand

internal class PlayerWebView @JvmOverloads constructor(
    context: Context,
    internal val controller: PlayerWebViewController,
    private val debugTag: String
) : WebView(context) {

    /**
     * The player page needs JavaScript to run, and lifting the gesture requirement lets media
     * start without a user tap.
     */
    init {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    suspend fun loadPlayer(
        config: PlayerConfiguration?,
        url: String,
        view: PlayerView,
        trackingSetupListener: TrackingSetupListener,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?
    ) {
        // The controller receives the configuration, view, this web view and all listeners before
        // either URL is loaded.
        controller.initialize(config, view, this, trackingSetupListener, playerListener, videoListener, adListener)

        // Set the WebView's renderer priority to "important".
        setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)

        logInfo("[$debugTag] Loading blank url ...")
        // A blank page is loaded first and the player URL right after, and each load is logged
        // with debugTag.
        loadUrl("about:blank:")

        logInfo("[$debugTag] Loading JS Player ...")
        loadUrl(url)
    }

    /**
     * This only stores the tag on the controller; unlike the setters below, it sends nothing over
     * the bridge.
     */
    fun setCustomAdTagUrl(adTagUrl: String) {
        controller.adTagUrl = adTagUrl
    }

    /**
     * A null map is sent as an empty one, so every call sends a SetAdsConfigCommand.
     */
    fun setCustomConfig(customConfig: Map<String, String?>?) {
        controller.commandBridge.send(SetAdsConfigCommand(customConfig.orEmpty()))
    }

    /**
     * This goes over the command bridge, while setSpeed further down goes through
     * PlayerSpeedAction on the player view.
     */
    fun setPlaybackSpeed(speed: Double) {
        controller.commandBridge.send(PlaybackSpeedMessage(speed))
    }

    fun setQuality(wantedQuality: String) {
        controller.commandBridge.send(QualityCommand(wantedQuality))
    }

    fun setScaleMode(wantedScaleMode: String) {
        controller.commandBridge.send(ScaleModeCommand(wantedScaleMode))
    }

    fun setSubtitles(wantedSubtitle: String) {
        controller.commandBridge.send(SubtitleCommand(wantedSubtitle))
    }

    // The player commands run the actions of the player view that holds this web view.

    var customConfig: Map<String, String?>? = null
        /**
         * The JVM setter is renamed because setCustomConfig(Map) above already has that name and
         * signature.
         */
        @JvmName("assignCustomConfig")
        set(value) {
            field = value
            setCustomConfig(value)
        }

    var scaleMode: String? = null
        /**
         * The setter is renamed for the same reason: String and String? map to the same JVM type,
         * so a default setter would clash with setScaleMode.
         */
        @JvmName("assignScaleMode")
        set(value) {
            field = value
            // A null value is stored, but no command is sent.
            value?.let { setScaleMode(it) }
        }

    /**
     * Every method below passes through here, so calls made while controller.playerView is null
     * are dropped without error.
     */
    private fun withPlayerView(block: (PlayerView) -> Unit) {
        controller.playerView?.let(block)
    }

    fun loadContent(videoId: String?, playlistId: String?, startTime: Long?) =
        withPlayerView { PlayerEventSender(it, videoId, playlistId, startTime).invoke() }

    fun registerPlayerStateOnceListener(callback: PlayerView.PlayerStateCallback) =
        withPlayerView { RegisterPlayerStateLambda(it, callback).invoke() }

    fun setIsPlaying(playing: Boolean) = withPlayerView {
        if (playing) PlayerResumeAction(it).invoke() else PlayerDestroyAction(it).invoke()
    }

    fun setSeekTo(seekTime: Long) = withPlayerView { PlayerSeekAction(it, seekTime).invoke() }

    fun setMuted(mute: Boolean) = withPlayerView { PlayerMuteAction(it, mute).invoke() }

    fun setIsFullscreen(fullscreen: Boolean, orientation: Orientation?) =
        withPlayerView { PlayerFullscreenAction(it, fullscreen, orientation).invoke() }

    fun setSpeed(speed: Double) = withPlayerView { PlayerSpeedAction(it, speed).invoke() }

    fun setIsLooping(loop: Boolean) = withPlayerView { SetLoopLambda(it, loop).invoke() }

    fun notifyFullscreenChanged() = withPlayerView { PlaybackToggle(it).invoke() }

    fun fullscreenToggle() = withPlayerView { FullscreenToggleLambda(it).invoke() }

    /**
     * This adapts the two-argument state callback by dropping its first argument and passing on
     * only the PlayerState.
     */
    fun getPlayerInfo(callback: (PlayerEvent.PlayerState) -> Unit) = withPlayerView {
        RegisterPlayerStateLambda(it) { _, playerState -> callback(playerState) }.invoke()
    }
}
