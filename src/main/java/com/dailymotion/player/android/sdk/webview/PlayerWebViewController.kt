/*
 * Connects a JavaScript player running in a WebView to native listeners, ad measurement, IMA ads
 * and Cast. initialize must run first: it wires the command and native bridges to the WebView and
 * stores the view and listeners, and until then dispatchEvent drops every payload. Each JSON event
 * string is parsed into a typed event and routed to the matching listener callback. Along the way
 * it updates the shared flags (videoActive, webAdActive, fullscreen, muted, playThenPause) that
 * pausePlayback and later events read. The raw payload is then passed on to the OM and IMA
 * managers. Whether ApiReady has fired decides if errors go to the setup listener or to the player
 * listener.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dailymotion.player.android.sdk.ApplyParametersLambda
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.TrackingSetupListener
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.ads.ima.ImaManager
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastController
import com.dailymotion.player.android.sdk.chromecast.CastControlsPresenter
import com.dailymotion.player.android.sdk.chromecast.CastSetup
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaAdSession
import com.dailymotion.player.android.sdk.ima.ImaCallbackAdapter
import com.dailymotion.player.android.sdk.ima.ImaDebugHelper
import com.dailymotion.player.android.sdk.ima.ImaAdStateListener
import com.dailymotion.player.android.sdk.ima.ImaErrorListener
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.logError
import com.dailymotion.player.android.sdk.omid.OmidManagerHolder
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.JsBridge
import com.dailymotion.player.android.sdk.webview.bridge.JsCommandSender
import com.dailymotion.player.android.sdk.webview.bridge.PauseCommand
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.error.PlayerErrors
import com.dailymotion.player.android.sdk.webview.events.AdClickEvent
import com.dailymotion.player.android.sdk.webview.events.AdCompanionsEvent
import com.dailymotion.player.android.sdk.webview.events.AdDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.AdImpressionEvent
import com.dailymotion.player.android.sdk.webview.events.AdPauseEvent
import com.dailymotion.player.android.sdk.webview.events.AdPlayEvent
import com.dailymotion.player.android.sdk.webview.events.AdStartEvent
import com.dailymotion.player.android.sdk.webview.events.AdTimeUpdateEvent
import com.dailymotion.player.android.sdk.webview.events.ApiReadyEvent
import com.dailymotion.player.android.sdk.webview.events.EndEvent
import com.dailymotion.player.android.sdk.webview.events.ErrorEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenChangeEvent
import com.dailymotion.player.android.sdk.webview.events.FullscreenToggleRequestedEvent
import com.dailymotion.player.android.sdk.webview.events.ImaAdRequestedEvent
import com.dailymotion.player.android.sdk.webview.events.PlaybackReadyEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEventParser
import com.dailymotion.player.android.sdk.webview.events.PresentationModeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.ScaleModeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.StartEvent
import com.dailymotion.player.android.sdk.webview.events.SeekedEvent
import com.dailymotion.player.android.sdk.webview.events.SeekingEvent
import com.dailymotion.player.android.sdk.webview.events.SubtitleChangeEvent
import com.dailymotion.player.android.sdk.webview.events.SubtitlesAvailableEvent
import com.dailymotion.player.android.sdk.webview.events.TimeUpdateEvent
import com.dailymotion.player.android.sdk.webview.events.VolumeChangeEvent
import com.dailymotion.player.android.sdk.webview.events.WaitingEvent
import com.dailymotion.player.android.sdk.webview.events.VideoDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoEndEvent
import com.dailymotion.player.android.sdk.webview.events.PauseEvent
import com.dailymotion.player.android.sdk.webview.events.PlayEvent
import com.dailymotion.player.android.sdk.webview.events.PlayingEvent
import com.dailymotion.player.android.sdk.webview.events.ProgressEvent
import com.dailymotion.player.android.sdk.webview.events.QualitiesAvailableEvent
import com.dailymotion.player.android.sdk.webview.events.QualityChangeEvent
import com.dailymotion.player.android.sdk.webview.events.VideoStartEvent
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenConfig
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenPlayerWebViewDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Central coordinator for the WebView-based player.
 *
 * Routes the JS player events to the listeners, the IMA and OM SDK sessions and, when the Cast SDK
 * is available, the [CastController]. Also reports the WebView loading errors.
 */
internal class PlayerWebViewController(
    private val playerCommandBridge: JsCommandSender,
    private val playerNativeBridge: JsBridge,
    private val playerEventFactory: PlayerEventParser,
    private val playerErrorFactory: PlayerErrors,
    private val consentManager: ConsentManager,
    private val imaDebugHelper: ImaDebugHelper,
    val debugTag: String
) : WebViewEventListener {

    /** Retains the latest config to access features. */
    private var playerConfig: PlayerConfiguration? = null

    /**
     * Built once by initialize, and only when the ads SDK is available. When enabled,
     * dispatchEvent passes every event payload to its manager.
     */
    var omidSession: OmidManagerHolder? = null
    /**
     * Stays null until the first ImaAdRequestedEvent creates it, so the native-ad branch of
     * pausePlayback and the IMA forwarding in dispatchEvent do nothing before that.
     */
    var imaController: ImaAdSession? = null

    /**
     * playThenPause : When true, the next video or ad start pauses the player.
     * Cleared once the pause has been sent.
     */
    var playThenPause: Boolean = false
    /**
     * Set true on AdStartEvent and cleared on AdEnd; pausePlayback reads it to pick the web-ad
     * pause path.
     */
    private var webAdActive = false
    /**
     * Set true on VideoStartEvent and set false only on VideoChange, so it stays true through
     * pauses, video end and ads that play during the video.
     */
    var videoActive = false
    /**
     * Mirrors the last FullscreenChangeEvent. FullscreenToggleRequestedEvent reads it to choose
     * between opening and exiting fullscreen, and isFullscreen can also write it.
     */
    var fullscreen: Boolean = false
    /**
     * Updated from each VolumeChangeEvent before the listener is notified.
     */
    var muted: Boolean = false

    /** When set, replaces the ad tag url of the IMA ad request. */
    var adTagUrl: String? = null

    /** Set to true when the JS [ApiReadyEvent] event fires. */
    private val apiReady = AtomicBoolean(false)

    /**
     * initialize resets this to null, so it must be assigned after initialize to receive
     * PlayerState events.
     */
    var playerStateListener: PlayerStateListener? = null

    /** The WebView wrapper — set by [initialize]. */
    var playerWebView: PlayerWebView? = null

    /**
     * While this is null, dispatchEvent returns at once, so nothing is parsed, notified or
     * forwarded.
     */
    var playerView: PlayerView? = null

    /**
     * Receives onPlayerSetupSuccess on ApiReady, either directly or through the cast setup
     * callbacks. It also receives onPlayerSetupFailed for any error reported before ApiReady.
     */
    var setupListener: Dailymotion.PlayerSetupListener? = null
    var playerListener: PlayerListener? = null
    var videoListener: VideoListener? = null
    var adListener: AdListener? = null

    /**
     * Sends a pause command to the web player.
     */
    private fun sendPauseToWebView() = playerCommandBridge.send(PauseCommand())

    /**
     * Pauses whichever player is currently active.
     * - Content video: pauses via the WebView bridge.
     * - Web ad (AD_START): pauses the ad container and the WebView.
     * - Native IMA ad: pauses via the WebView bridge.
     */
    fun pausePlayback(): Boolean = when {
        // The branches are checked in order. When videoActive and webAdActive are both true, only
        // this branch runs, and the ad container is not paused.
        videoActive -> {
            logInfo("==> [$debugTag] Pausing video")
            sendPauseToWebView()
            true
        }

        webAdActive -> {
            logInfo("==> [$debugTag] Pausing web ad")
            // Pauses the IMA ad container before the web player; this does nothing when no IMA
            // session exists.
            imaController?.pauseAdContainer()
            sendPauseToWebView()
            true
        }

        // Only the IMA session knows whether a native ad is playing; comparing with true treats a
        // missing session as no ad. If no branch matches, the method returns false to signal that
        // nothing was paused.
        imaController?.nativeAdActive == true -> {
            logInfo("==> [$debugTag] Pausing ima native ad")
            sendPauseToWebView()
            true
        }

        else -> false
    }

    /**
     * Must run before events are dispatched. Loading consent, fetching advertising info and
     * setting up OM all come before the bridges and listeners are wired, so a second call rewires
     * everything to the new view and WebView.
     */
    suspend fun initialize(
        playerConfig: PlayerConfiguration?,
        playerView: PlayerView,
        pw: PlayerWebView,
        setupListener: TrackingSetupListener,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?
    ) {
        val appCtx = playerView.context.applicationContext
        // Load consent configuration to prepare the player setup
        consentManager.loadConsentString(appCtx)
        // Clearing the flag makes errors that arrive before the next ApiReady go to
        // onPlayerSetupFailed instead of onPlayerError.
        apiReady.set(false)
        if (Dailymotion.isAdsSdkAvailable()) {
            // Fetch advertising info
            DailymotionAds.fetchAdvertisingInfo(appCtx)
        }

        // The null check makes repeated initialize calls reuse the first OM holder, whose enabled
        // flag was fixed when it was built.
        if (Dailymotion.isAdsSdkAvailable() && omidSession == null) {
            // Set the Omid session
            val enabled = DailymotionAds.isOmidAvailable()
            omidSession = OmidManagerHolder(
                enabled = enabled,
                omidManager = OmidManager
            ).also {
                // The manager is activated only when OM is reported available; a disabled holder
                // is still stored so the check is not repeated.
                if (enabled) OmidManager.activateIfNeeded(appCtx)
            }
        }
        this.playerConfig = playerConfig
        // The relay wraps this controller and becomes the native bridge's listener before the
        // bridge is attached to the WebView.
        playerNativeBridge.listener = PlayerEventRelay(this)
        playerNativeBridge.attach(pw)
        // A WeakReference means the command bridge does not by itself keep the WebView reachable.
        playerCommandBridge.webViewRef = WeakReference(pw)
        this.playerStateListener = null
        this.playerView = playerView
        this.playerWebView = pw
        this.setupListener = setupListener
        this.playerListener = playerListener
        this.videoListener = videoListener
        this.adListener = adListener

    }

    /**
     * Parses a raw JS event payload, notifies the listeners and forwards the payload to the
     * OM SDK and IMA sessions.
     */
    fun dispatchEvent(eventPayload: String) {
        // This early return also skips the OM and IMA forwarding below, not just the listener
        // callbacks.
        val playerView = this.playerView ?: return
        // A blank payload, a payload that is not valid JSON, or one with no "event" string all
        // give a null event. That null falls to the else branch, but the raw payload is still
        // forwarded to the managers afterwards.
        val event = if (eventPayload.isNotBlank()) {
            try {
                val json = JSONObject(eventPayload)
                // getString throws when the key is missing or null; the catch below logs the error
                // and turns it into a null event.
                val type = json.getString("event")
                playerEventFactory.createEvent(type, eventPayload, json)
            } catch (ex: Exception) {
                logError("Exception caught while parsing event: $eventPayload. Reason: ${ex.localizedMessage}")
                null
            }
        } else {
            null
        }
        // -----------------------------------------------------------------------------------------
        // Known events
        // -----------------------------------------------------------------------------------------
        when (event) {
            // Player
            is ApiReadyEvent -> {
                // The flag is set before setup success is reported, so any later error goes to
                // playerListener.
                apiReady.set(true)
                if (Dailymotion.isCastSdkAvailable()) {
                    // With Cast available, setup success is reported later through the cast setup
                    // callbacks, which carry setupListener, instead of directly here.
                    prepareCast(setupListener, playerView, "[$debugTag] [ApiReady]")
                } else {
                    // Cast library is not available => resolves successfully setup
                    setupListener?.onPlayerSetupSuccess(playerView)
                }
            }
            is EndEvent -> {
                playerListener?.onPlayerEnd(playerView)
            }
            is ErrorEvent -> {
                val e = PlayerError(event.code, event.title, event.message)
                reportError(e)
            }
            is PlaybackReadyEvent -> {
                playerListener?.onPlayerCriticalPathReady(playerView)
            }
            is PlayerEvent.PlaybackPermission -> {
                playerListener?.onPlayerPlaybackPermission(playerView, event)
            }
            is PlayerEvent.PlayerState -> {
                playerStateListener?.onPlayerStateReceived(playerView, event)
            }
            is ScaleModeChangeEvent -> {
                playerListener?.onPlayerScaleModeChange(playerView, event.scaleMode)
            }
            is StartEvent -> {
                playerListener?.onPlayerStart(playerView)
            }
            is VolumeChangeEvent -> {
                muted = event.muted
                playerListener?.onPlayerVolumeChange(playerView, event.volume, muted)
            }
            is PlayerEvent.VideoChange -> {
                // Clearing videoActive here means that, until the next VideoStartEvent,
                // pausePlayback falls through to the ad branches or returns false.
                videoActive = false
                playerListener?.onPlayerVideoChange(playerView, event)
                // Prepare cast to keep in sync with the Player web version
                if (Dailymotion.isCastSdkAvailable()) {
                    // With a connected cast session, the view switches to cast mode before the
                    // cast media is prepared again. Passing a null setup listener keeps a video
                    // change from reporting setup success a second time.
                    if (castController?.isConnected == true) {
                        playerView.enterCastMode()
                    }
                    prepareCast(null, playerView, "[$debugTag] [VideoChange]")
                }
            }
            is FullscreenChangeEvent -> {
                fullscreen = event.isFullscreen
            }
            is FullscreenToggleRequestedEvent -> {
                // The branch follows the last FullscreenChangeEvent. When not fullscreen, the view
                // is stored in FullscreenConfig for the new dialog fragment, which is handed to
                // the listener to show. Otherwise the fragment stored in FullscreenConfig, if any,
                // is closed and the exit is reported.
                if (!fullscreen) {
                    FullscreenConfig.playerView = playerView
                    playerListener?.onFullscreenRequested(FullscreenPlayerWebViewDialogFragment())
                } else {
                    FullscreenConfig.fragment?.exitFullscreenDialogFragment()
                    playerListener?.onFullscreenExit(playerView)
                }
            }
            is PlayerEvent.PlaybackSpeedChange -> {
                playerListener?.onPlayerPlaybackSpeedChange(playerView, event)
            }
            is PresentationModeChangeEvent -> {
                // Do nothing
            }

            // Video
            is WaitingEvent -> {
                videoListener?.onVideoBuffering(playerView)
            }
            is VideoDurationChangeEvent -> {
                videoListener?.onVideoDurationChange(playerView, event.duration)
            }
            is VideoEndEvent -> {
                videoListener?.onVideoEnd(playerView)
            }
            is PauseEvent -> {
                videoListener?.onVideoPause(playerView)
            }
            is PlayEvent -> {
                videoListener?.onVideoPlay(playerView)
            }
            is PlayingEvent -> {
                videoListener?.onVideoPlaying(playerView)
            }
            is ProgressEvent -> {
                videoListener?.onVideoProgress(playerView, event.time)
            }
            is QualitiesAvailableEvent -> {
                videoListener?.onVideoQualitiesReady(playerView, event.qualities)
            }
            is QualityChangeEvent -> {
                videoListener?.onVideoQualityChange(playerView, event.quality)
            }
            is SeekedEvent -> {
                // Update Cast media position
                castController?.let {
                    // The cast position is updated only when the controller already has media. For
                    // example, a seek to 42.0 replaces media with a copy whose position is 42.0
                    // and pushes that copy to the controls view, if one is set.
                    it.media?.let { media ->
                        val updatedMedia = media.copy(position = event.position)
                        it.media = updatedMedia
                        it.controlsViewController?.updateCastMediaPlayingPosition(updatedMedia)
                    }
                }
                videoListener?.onVideoSeekEnd(playerView, event.position)
            }
            is SeekingEvent -> {
                videoListener?.onVideoSeekStart(playerView, event.position)
            }
            is VideoStartEvent -> {
                videoActive = true
                // The flag is one-shot: it is cleared before the pause is sent, so later
                // VideoStartEvents play normally. Listeners still receive onVideoStart after the
                // pause.
                if (playThenPause) {
                    logInfo("==> [$debugTag] playThenPauseOnStart: video pause")
                    playThenPause = false
                    sendPauseToWebView()
                }
                videoListener?.onVideoStart(playerView)
            }
            is SubtitleChangeEvent -> {
                videoListener?.onVideoSubtitlesChange(playerView, event.subtitle)
            }
            is SubtitlesAvailableEvent -> {
                videoListener?.onVideoSubtitlesReady(playerView, event.subtitles)
            }

            // Video time update
            is TimeUpdateEvent -> {
                // Update Cast media position
                castController?.let {
                    // Runs on every time tick, so the cast media copy and its controls view track
                    // the web player's position continuously.
                    it.media?.let { media ->
                        val updatedMedia = media.copy(position = event.time)
                        it.media = updatedMedia
                        it.controlsViewController?.updateCastMediaPlayingPosition(updatedMedia)
                    }
                }
                videoListener?.onVideoTimeChange(playerView, event.time)
            }

            // Ad
            is AdClickEvent -> {
                adListener?.onAdClick(playerView)
            }
            is AdCompanionsEvent -> {
                adListener?.onAdCompanionsReady(playerView)
            }
            is AdDurationChangeEvent -> {
                adListener?.onAdDurationChange(playerView, event.duration)
            }
            is PlayerEvent.AdEnd -> {
                // Clearing the flag sends later pausePlayback calls to the video or native-ad
                // branches.
                webAdActive = false
                adListener?.onAdEnd(playerView, event)
            }
            is AdImpressionEvent -> {
                adListener?.onAdImpression(playerView)
            }
            is PlayerEvent.AdLoaded -> {
                adListener?.onAdLoaded(playerView, event)
            }
            is AdPauseEvent -> {
                adListener?.onAdPause(playerView)
            }
            is AdPlayEvent -> {
                adListener?.onAdPlay(playerView)
            }
            is AdStartEvent -> {
                webAdActive = true
                // An ad start consumes the one-shot flag the same way a video start does, pausing
                // both the IMA ad container and the web player.
                if (playThenPause) {
                    logInfo("==> [$debugTag] playThenPause: pause ad web")
                    playThenPause = false
                    imaController?.pauseAdContainer()
                    sendPauseToWebView()
                }
                adListener?.onAdStart(playerView, event.type, event.position)
            }
            is AdTimeUpdateEvent -> {
                adListener?.onAdTimeChange(playerView, event.time)
            }
            is PlayerEvent.AdReadyToFetch -> {
                adListener?.onAdReadyToFetch(playerView, event)
            }

            // Ads (IMA_ADS detection)
            is ImaAdRequestedEvent -> {
                // Create the IMA session and its ad container
                if (Dailymotion.isAdsSdkAvailable() && imaController == null) {
                    imaController = ImaAdSession(
                        enabled = DailymotionAds.isImaAvailable(),
                        imaManager = ImaManager,
                        playerView = playerView,
                        playerCommandBridge = playerCommandBridge,
                        debugTag = debugTag
                    ).also {
                        val adContainerView = AdContainerView(playerView.context)
                        // Apply the configured ads controls visibility
                        playerConfig?.enableAdsControls.let { enable ->
                            when (enable) {
                                true -> adContainerView.enableAdsControls()
                                false -> adContainerView.disableAdsControls()
                                else -> Unit
                            }
                        }
                        playerView.registerAdContainerView(adContainerView, it)
                        // Only an enabled session receives the weak container reference and an
                        // initialized ImaManager, with the three callback adapters wrapping the
                        // same session.
                        if (it.enabled) {
                            logInfo("[$debugTag] ImaWrapper Player configuration? $playerConfig")
                            // Set the adsContainerView
                            it.adContainerView = WeakReference(adContainerView)
                            ImaManager.initialize(
                                adContainerView = adContainerView,
                                playerStateCallback = ImaAdStateListener(it),
                                playerActionCallback = ImaErrorListener(it),
                                callback = ImaCallbackAdapter(it),
                            )
                        }
                    }
                }
                // The controller's own flag is left set here. The session receives a callback
                // built from this controller together with its own playThenPause flag, on every ad
                // request while the flag is set.
                if (playThenPause) {
                    // Let the IMA session pause the player once its ad starts
                    (imaController)?.playThenPauseCallback = ClearFlagAction(this)
                    imaController?.playThenPause = true
                }
            }

            else -> {
                // Unknown event: no need
            }
        }

        // -----------------------------------------------------------------------------------------
        // Notify managers on every events
        // -----------------------------------------------------------------------------------------
        val pw = playerWebView ?: return

        /** Routes to the OpenMeasurement manager */
        if (omidSession?.enabled == true) {
            // This runs only when omidSession was non-null and enabled in the check just above.
            omidSession!!.omidManager.onPlayerEvent(pw, eventPayload)
        }
        // When an ad tag url is set, the IMA ad request payload is replaced with one using it
        var overridePayload: String? = null
        // contentAdTagUrl is non-null only when adTagUrl is set and the payload parses with event
        // equal to "ima_ad_requested"; a parse failure counts as no match. For example, with
        // adTagUrl "X" and that event, contentAdTagUrl becomes "X".
        val contentAdTagUrl = adTagUrl.takeIf { adTagUrl != null && (try { JSONObject(eventPayload).get("event") == "ima_ad_requested" } catch (e: Exception) { false }) }
        if (contentAdTagUrl != null) {
            // The replacement payload keeps only the event name, the ad tag url and a fixed
            // vastLoadTimeout; every other field of the original request is dropped.
            overridePayload = JSONObject().apply {
                put("event", "ima_ad_requested")
                put("adTagUrl", contentAdTagUrl)
                put("vastLoadTimeout", 7990L)
            }.toString()
            logInfo("[$debugTag] Override PlayerWeb adTagUrl. Use instead: ${contentAdTagUrl}")
        }

        // Only an enabled session gets payloads. For a matching ad request the rebuilt payload
        // replaces the original; all other events pass through unchanged.
        imaController?.let { imaController ->
            // Routes to the imaWrapper
            if (imaController.enabled) {
                if (contentAdTagUrl != null && overridePayload != null) {
                    imaController.imaManager.onPlayerEvent(pw, overridePayload)
                } else {
                    imaController.imaManager.onPlayerEvent(pw, eventPayload)
                }
            }
        }
        // -----------------------------------------------------------------------------------------

    }

    // ---------------------------------------------------------------------------------------------
    // Object methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Reports an error to the appropriate listener:
     * - If the error is prior to the player setup: [setupListener] method `onPlayerSetupFailed` is invoked
     * - If the error is posterior to the player setup: [playerListener] method `onPlayerError` is invoked
     */
    fun reportError(playerError: PlayerError) {
        // Routing depends only on whether ApiReady has fired. Afterwards the error goes to
        // onPlayerError, or is dropped when playerView is null.
        if (!apiReady.get()) {
            setupListener?.onPlayerSetupFailed(playerError)
        } else {
            playerView?.let {
                playerListener?.onPlayerError(it, playerError)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // WebViewEventListener (WebView error forwarding)
    // ---------------------------------------------------------------------------------------------

    override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {
        // With a null error, code and msg are null, and toString turns them into the text "null"
        // in the PlayerError.
        val code = error?.errorCode
        val msg = error?.description
        // Report error
        val playerError = PlayerError(
            code.toString(),
            "Error while loading url: ${request?.url}",
            msg.toString()
        )
        logError("WebView received an error: $msg")
        reportError(playerError)
    }

    override fun onReceivedHttpError(
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // The HTTP status becomes the error code as text, so for example 404 gives the code "404".
        val code = errorResponse?.statusCode
        val msg = errorResponse?.reasonPhrase
        // Report error
        val playerError = PlayerError(
            code.toString(),
            "Received http error while loading url: ${request?.url}",
            msg.toString()
        )
        logError("WebView received an HTTP error: $code")
        reportError(playerError)
    }

    // ---------------------------------------------------------------------------------------------
    // Private methods
    // ---------------------------------------------------------------------------------------------

    var castController: CastController? = null

    /**
     * Prepares the cast media via [CastSetupCallbacks].
     *
     * Called from two sites:
     * - ApiReadyEvent (with [setupListener])
     * - VideoChangeEvent (with null [setupListener]) — keeps cast media in sync on video changes
     *
     * The [CastController] is created once on first use. Does nothing if the Cast SDK is not available.
     */
    private fun prepareCast(
        setupListener: Dailymotion.PlayerSetupListener?,
        player: PlayerView,
        methodTag: String
    ) {
        // With the Cast SDK missing, no controller is created, so the cast position updates
        // elsewhere stay no-ops.
        if (!Dailymotion.isCastSdkAvailable()) return
        // Lazy creation means only the first ApiReady or VideoChange builds the controller; later
        // calls reuse it.
        if (castController == null) {
            val context = player.context
            val castManager = if (Dailymotion.isCastSdkAvailable()) {
                CastController(
                    castManager = DependencyManager.createCastManager(context),
                    presenter = CastControlsPresenter()
                )
            } else {
                CastController(castManager = null, presenter = null)
            }
            castController = castManager
        }

        logInfo("$methodTag prepareCastMedia ...")
        castController?.let {
            // For VideoChange the callbacks carry a null setup listener, so only the ApiReady call
            // can report setup success through them.
            val castCallbacks = CastSetupCallbacks(setupListener, player, methodTag)
            // Setup runs in a new main-thread coroutine that is not tied to any lifecycle.
            // prepareCast returns before the setup finishes, so setup success through the
            // callbacks arrives asynchronously.
            CoroutineScope(Dispatchers.Main).launch {
                CastSetup(castCallbacks, it, this@PlayerWebViewController, methodTag).setup()
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Members used by PlayerView, PlayerWebView and the cast and fullscreen helpers
    // ---------------------------------------------------------------------------------------------

    val commandBridge: JsCommandSender
        get() = playerCommandBridge

    /**
     * Read-only accessors that expose the constructor-provided bridges.
     */
    val nativeBridge: JsBridge
        get() = playerNativeBridge

    var isFullscreen: Boolean
        get() = fullscreen
        /**
         * A property named isFullscreen gets a JVM setter named setFullscreen, the same as the
         * setter of fullscreen, so this setter is renamed to avoid the signature clash.
         */
        @JvmName("assignIsFullscreen")
        set(value) { fullscreen = value }

    /**
     * An alias for playThenPause; setting it affects the next VideoStartEvent, AdStartEvent or
     * ImaAdRequestedEvent.
     */
    var playThenPauseOnStart: Boolean
        get() = playThenPause
        set(value) { playThenPause = value }

    /**
     * Returns whether any player branch was paused, as decided by pausePlayback.
     */
    fun pause() = pausePlayback()

    fun sendPause() = sendPauseToWebView()

    /**
     * Does nothing until initialize has stored a playerView.
     */
    fun applyParameters(playerParameters: PlayerParameters) {
        playerView?.let { ApplyParametersLambda(it, playerParameters).invoke() }
    }

    /**
     * Does nothing until initialize has stored a playerWebView.
     */
    fun setCustomConfig(customConfig: Map<String, String>) {
        playerWebView?.setCustomConfig(customConfig)
    }

    /**
     * WebView-level errors follow the same before-or-after-ApiReady routing as player errors.
     */
    override fun onError(playerError: PlayerError) = reportError(playerError)

}
