/*
 * Public player view that holds a PlayerContainerView with the player web view, ad container and
 * cast controls, and forwards playback commands to the web view. Setup starts in initialize, which
 * hands the work to PlayerInitializer on the main dispatcher. The register methods attach stored
 * views, moving each out of any earlier parent, and the bring methods reorder children to choose
 * what draws on top. Every public command goes through tryToPerformCommand, so it is dropped until
 * isPlayerWebViewReady is true and after destroy has torn down the web view, while cast switching
 * and cast cleanup go through castWrapper.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.chromecast.CastController
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.ima.ImaAdSession
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.TrackerContext
import com.dailymotion.player.android.sdk.utils.Keep
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.PlayerWebViewFactory
import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class PlayerView(context: Context) : FrameLayout(context) {
    /**
     * Identifies this instance in log lines; the same hashCode string is passed as viewTag to
     * PlayerInitializer.
     */
    private var debugTag = hashCode().toString()
    internal var videoId: String? = null
    internal var playerId: String? = null
    internal var tracker: TrackerContext? = null

    /**
     * Replaced by registerContainerView; the view getters below read from whichever container is
     * current, so their results change with it.
     */
    internal var containerView: PlayerContainerView = PlayerContainerView(context)
    /**
     * Created once per view; when the Cast SDK is missing it is a CastController with a null
     * manager and a null helper.
     */
    internal var castWrapper: CastController = CastWrapperFactory.createCastWrapper(context)
    internal var imaWrapper: ImaAdSession? = null

    internal val registeredCastControlsView: CastControlsView?
        get() = containerView.castControlsView

    internal val adContainerView: AdContainerView?
        get() = containerView.adContainerView

    internal val playerWebView: PlayerWebView?
        get() = containerView.playerWebView

    /**
     * Gate for every command in tryToPerformCommand and cleared again by destroy; isInFullscreen
     * and isMuted also return false while it is false.
     */
    internal var isPlayerWebViewReady = AtomicBoolean(false)
    /**
     * Set only at the end of destroy's web view branch; once true, tryToPerformCommand drops every
     * command.
     */
    private val isPlayerDestroyed = AtomicBoolean(false)
    /**
     * Checked by the bring methods and by enterCastMode and exitCastMode, so local views are not
     * reordered while casting and a cast switch is not started twice.
     */
    internal val isInCastMode = AtomicBoolean(false)
    internal val webViewFactory = PlayerWebViewFactory()

    init {
        // Black background for the view and its container.
        setBackgroundColor(Color.BLACK)
        containerView.setBackgroundColor(Color.BLACK)
        // Setup default container view.
        addView(
            containerView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Register the locally stored PlayerContainerView.
     */
    internal fun registerContainerView(containerView: PlayerContainerView) {
        // Android throws if a view that already has a parent is added elsewhere, so a container
        // still attached to another ViewGroup is removed from it first; a parent that is not a
        // ViewGroup leaves this view and the containerView field unchanged.
        val containerParent = containerView.parent
        if (containerParent == null) {
            // Dropping all current children leaves the registered container as the only child of
            // this view.
            removeAllViews()
            addView(containerView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))
            this.containerView = containerView
        } else if (containerParent is ViewGroup) {
            containerParent.removeView(containerView)
            removeAllViews()
            addView(containerView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ))
            this.containerView = containerView
        }
    }

    /**
     * Register the locally stored PlayerWebView.
     */
    internal fun registerPlayerWebView(playerWebView: PlayerWebView) {
        val containerView = containerView
        // The web view is added last, which puts it above the ads and cast controls, since those
        // register at index 0.
        val webViewParent = playerWebView.parent
        if (webViewParent == null) {
            containerView
                .addView(playerWebView,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                )
            containerView.playerWebView = playerWebView
        } else if (webViewParent is ViewGroup) {
            webViewParent.removeView(playerWebView)
            containerView
                .addView(playerWebView,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                )
            containerView.playerWebView = playerWebView
        }
    }

    /**
     * Register the locally stored AdContainerView.
     */
    internal fun registerAdContainerView(
        adContainerView: AdContainerView,
        imaWrapper: ImaAdSession
    ) {
        val containerView = containerView
        val adContainerParent = adContainerView.parent
        // Index 0 places the ad container beneath every existing child, so the web view keeps
        // drawing over it until bringAdContainerToFront reorders them.
        if (adContainerParent == null) {
            containerView
                .addView(adContainerView, 0,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                )
            containerView.adContainerView = adContainerView
        } else if (adContainerParent is ViewGroup) {
            adContainerParent.removeView(adContainerView)
            containerView
                .addView(adContainerView, 0,
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
                )
            containerView.adContainerView = adContainerView
        } else {
            // When the parent is some other ViewParent the view is not attached, and imaWrapper
            // keeps its previous value.
            return
        }
        this.imaWrapper = imaWrapper
    }

    internal fun registerCastControlsView(castControlsView: CastControlsView) {
        val containerView = containerView

        val castControlsViewParent = (castControlsView as View).parent
        if (castControlsViewParent == null) {
            // Also inserted at index 0: with children [ad, web] the result is [cast, ad, web], and
            // the web view is then brought to front, which in that case changes nothing.
            containerView.addView(castControlsView, 0,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            containerView.castControlsView = castControlsView
        } else if (castControlsViewParent is ViewGroup) {
            castControlsViewParent.removeView(castControlsView)
            containerView.addView(castControlsView, 0,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            containerView.castControlsView = castControlsView
        }
        // Bring web view to front, so it's also in front of the cast controls.
        containerView.playerWebView?.let {
            containerView.bringChildToFront(it)
        }
    }

    /**
     * Bring the player web view to front.
     */
    internal fun bringPlayerWebViewToFront() {
        logInfo("==> [$debugTag] bringPlayerWebViewToFront")
        // During cast mode the local views keep their order and the call only logs a warning.
        if (!isInCastMode.get()) {
            val containerView = containerView
            val playerWebView = containerView.playerWebView
            playerWebView?.let {
                containerView.bringChildToFront(it)
            }
        } else {
            logWarning("Tried to bring player to front while in cast mode.")
        }
    }

    /**
     * Bring AdContainer to front and send the web view to the back.
     */
    internal fun bringAdContainerToFront() {
        logInfo("==> [$debugTag] bringAdContainerToFront")
        if (!isInCastMode.get()) {
            val containerView = containerView

            // Bring the ad container to front.
            val adContainerView = containerView.adContainerView
            adContainerView?.let {
                containerView.bringChildToFront(it)
            }

            // Send the web view to the back.
            val playerWebView = containerView.playerWebView
            // FrameLayout draws children in list order, so these two steps turn [ad, web] into
            // [web, ad]: the ad container is last and drawn on top, the web view is first and
            // drawn underneath.
            playerWebView?.let {
                containerView.removeView(it)
                containerView.addView(it, 0)
            }
        } else {
            logWarning("Tried to bring ad player to front while in cast mode.")
        }
    }

    /**
     * Unlike bringAdContainerToFront, this does not check cast mode and leaves the web view where
     * it is.
     */
    internal fun bringAdContainerToFrontIfNeeded() {
        val containerView = containerView

        // Bring adContainerView to front if not top view.
        val adContainerView = containerView.adContainerView
        // With no children getChildAt(-1) yields null, and with a null adContainerView the let
        // does nothing, so both empty cases are no-ops.
        val topView = containerView.getChildAt(containerView.childCount - 1)
        if (topView != adContainerView) {
            adContainerView?.let {
                containerView.bringChildToFront(it)
            }
        }
    }

    /**
     * Does not check isInCastMode; apart from moving the cast controls last, the other children
     * keep their order.
     */
    internal fun bringCastControlsViewToFront() {
        val containerView = containerView

        // Bring castControlsView to front.
        val castControlsView = containerView.castControlsView
        castControlsView?.let {
            containerView.bringChildToFront(it)
        }
    }

    /**
     * Initialize the PlayerView.
     */
    internal fun initialize(
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: Dailymotion.PlayerSetupListener
    ) {
        // The call returns at once and PlayerInitializer runs later as a coroutine on the main
        // dispatcher, so commands issued right after initialize are dropped until the web view is
        // marked ready.
        val viewTag = hashCode().toString()
        CoroutineScope(Dispatchers.Main).launch {
            PlayerInitializer(
                this@PlayerView,
                playerId,
                videoId,
                viewTag,
                playlistId,
                playerParameters,
                playerListener,
                videoListener,
                adListener,
                playerSetupListener
            ).initialize()
        }
    }

    fun loadContent(
        videoId: String? = null,
        playlistId: String? = null,
        startTime: Long? = null
    ) {
        tryToPerformCommand {
            playerWebView?.loadContent(videoId, playlistId, startTime)
        }
    }

    /**
     * Get the current player state.
     */
    fun getState(callback: PlayerStateCallback) {
        // Nothing is returned here: the callback is registered as a once-listener on the web view
        // and receives the state later.
        tryToPerformCommand {
            playerWebView?.let { webView ->
                webView.registerPlayerStateOnceListener(callback)
            }
        }
    }

    /**
     * Start playing the current video.
     */
    fun play() {
        tryToPerformCommand {
            playerWebView?.setIsPlaying(true)
        }
    }

    /**
     * Pause the current video.
     */
    fun pause() {
        tryToPerformCommand {
            playerWebView?.setIsPlaying(false)
        }
    }

    /**
     * Seek the player's playback to the specified time for the current video.
     */
    fun seekTo(seekTime: Long) {
        tryToPerformCommand {
            playerWebView?.setSeekTo(seekTime)
        }
    }

    /**
     * Enable or disable mute setting for the current video.
     */
    fun setMute(mute: Boolean) {
        tryToPerformCommand {
            playerWebView?.setMuted(mute)
        }
    }

    /**
     * Enable or disable fullscreen mode.
     */
    fun setFullscreen(fullscreen: Boolean, orientation: Orientation = Orientation.Landscape) {
        // Orientation defaults to Landscape when only the fullscreen flag is given.
        tryToPerformCommand {
            playerWebView?.let {
                it.setIsFullscreen(fullscreen, orientation)
            }
        }
    }

    fun setScaleMode(wantedScaleMode: String) {
        tryToPerformCommand {
            playerWebView?.setScaleMode(wantedScaleMode)
        }
    }

    fun setQuality(wantedQuality: String) {
        tryToPerformCommand {
            playerWebView?.setQuality(wantedQuality)
        }
    }

    fun setSubtitles(wantedSubtitle: String) {
        tryToPerformCommand {
            playerWebView?.setSubtitles(wantedSubtitle)
        }
    }

    /**
     * Set the playback speed of the current video.
     */
    fun setPlaybackSpeed(speed: Double) {
        tryToPerformCommand {
            playerWebView?.setSpeed(speed)
        }
    }

    /**
     * Restart playback of the current video from the beginning when the end of the video is reached.
     */
    fun shouldLoop(loop: Boolean) {
        tryToPerformCommand {
            playerWebView?.setIsLooping(loop)
        }
    }

    /**
     * Updates player's parameters.
     */
    fun updateParams(playerParameters: PlayerParameters) {
        // Both this and setCustomConfig go through the web view's controller, and the safe calls
        // skip the update when no web view is registered.
        tryToPerformCommand {
            playerWebView?.controller?.applyParameters(playerParameters)
        }
    }

    /**
     * Update custom configuration.
     */
    fun setCustomConfig(customConfig: Map<String, String>) {
        tryToPerformCommand {
            playerWebView?.controller?.setCustomConfig(customConfig)
        }
    }

    /**
     * Returns if the video is playing in fullscreen mode.
     */
    internal fun isInFullscreen(): Boolean {
        // Short-circuits to false before readiness, so the controller is not read for a player
        // that is not set up.
        return isPlayerWebViewReady.get() && playerWebView?.controller?.fullscreen == true
    }

    /**
     * Returns if the video is playing in muted mode.
     */
    internal fun isMuted(): Boolean {
        return isPlayerWebViewReady.get() && playerWebView?.controller?.muted == true
    }

    internal fun notifyFullscreenChanged() {
        tryToPerformCommand {
            playerWebView?.notifyFullscreenChanged()
        }
    }

    internal fun triggerFullscreenRequestedEvent() {
        tryToPerformCommand {
            playerWebView?.fullscreenToggle()
        }
    }

    /**
     * Switches to cast player.
     */
    internal fun enterCastMode() {
        // Asks the web view for its player info asynchronously and hands it, with this view, to
        // castWrapper; it does nothing without the Cast SDK or when already in cast mode.
        if (Dailymotion.isCastSdkAvailable() && !isInCastMode.get()) {
            tryToPerformCommand {
                playerWebView?.getPlayerInfo { playerInfo ->
                    castWrapper.enterCastMode(this@PlayerView, playerInfo)
                }
            }
        }
    }

    /**
     * Switches back to local player from cast player.
     */
    internal fun exitCastMode() {
        if (Dailymotion.isCastSdkAvailable() && isInCastMode.get()) {
            logInfo("==> [$debugTag] exitCastMode")
            tryToPerformCommand {
                // The stored videoId, possibly null, is handed to castWrapper.
                castWrapper.exitCastMode(videoId)
            }
        }
    }

    /**
     * Destroys the player.
     */
    fun destroy() {
        // Everything in this block needs a web view; if none was registered the block is skipped,
        // isPlayerDestroyed stays false and only the cast and tracker cleanup below runs.
        playerWebView?.let { webView ->
            logInfo("[$debugTag] Destroying PlayerView ...")

            // Clean up web view.
            val controller = webView.controller
            // Muting and pausing come first, so audio and playback stop before the bridges are
            // detached and the page is unloaded.
            controller.commandBridge.send(MuteCommand())
            controller.pause()

            // Clean up bridges.
            controller.nativeBridge.detach(controller.playerWebView)
            // Clearing the bridge's weak reference and the controller fields below drops the links
            // back to the web view, this PlayerView and the listeners, so no callback reaches them
            // through the controller after destroy.
            controller.commandBridge.webViewRef = WeakReference(null)

            // Clean up cast wrapper.
            controller.castController?.let { castWrapper ->
                castWrapper.listener = null

                val castControlsViewController = castWrapper.castControlsViewController
                castControlsViewController?.destroy()
            }

            // Clean up controller references.
            controller.castController = null
            controller.imaController = null
            controller.omidSession = null
            controller.playerView = null
            controller.playerWebView = null
            controller.setupListener = null
            controller.playerListener = null
            controller.videoListener = null
            controller.adListener = null

            // Resets the player to a blank state.
            webView.loadUrl("about:blank")

            // Clean up playerContainerView references.
            containerView.removeAllViews()
            // The container itself stays attached to this view; only its children and the web and
            // ad references are cleared, and castControlsView keeps its value.
            containerView.playerWebView = null
            containerView.adContainerView = null

            // Destroy webView
            webView.destroy()

            // The flags are set after the web view is destroyed, so any later command takes the
            // destroyed branch of tryToPerformCommand.
            isPlayerWebViewReady.set(false)
            isPlayerDestroyed.set(true)

            logInfo("[$debugTag] Destroyed PlayerView SUCCESS")
        }

        // Clean up global cast wrapper.
        if (Dailymotion.isCastSdkAvailable()) {
            // Runs whether or not a web view existed, clearing the listener and the controls
            // controller of this view's own castWrapper.
            castWrapper.listener = null

            val castControlsViewController = castWrapper.castControlsViewController
            castControlsViewController?.destroy()
        }

        // When tracker is null nothing is cleared.
        tracker?.events?.clear()
    }

    internal fun tryToPerformCommand(block: () -> Unit) {
        // The destroyed check comes first, so a destroyed player logs that reason even though
        // readiness is also false; commands are never queued, and a rejected block is dropped
        // after a warning.
        if (isPlayerDestroyed.get()) {
            logWarning("Tried to perform command with a destroyed player. Ignoring command.")
        } else if (isPlayerWebViewReady.get()) {
            block()
        } else {
            logWarning("Tried to perform command before player is ready. Ignoring command.")
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to getState.
     */
    @Keep
    fun interface PlayerStateCallback {
        fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState)
    }
}
