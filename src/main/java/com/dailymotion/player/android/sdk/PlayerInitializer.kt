/*
 * Sets up a player in one suspend call. It replaces the view's tracker, reports an init-start
 * event in the background, optionally fetches a player configuration, builds the player page URL
 * from the parameters, wires a new WebView with its controller and bridges, and starts loading.
 * Order matters: the tracker and ids are stored on the PlayerView before the first suspension, the
 * configuration fetch finishes before the WebView is created, and the readiness flag is cleared
 * before loadPlayer runs. The caller's setup listener is not called directly; it is wrapped in a
 * TrackingSetupListener and handed to loadPlayer with the player, video and ad listeners.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.net.Uri
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastController
import com.dailymotion.player.android.sdk.chromecast.CastControlsPresenter as CastHelper
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.InitStartEvent
import com.dailymotion.player.android.sdk.tracker.TrackerContext
import com.dailymotion.player.android.sdk.tracker.TrackerEventBuilder
import com.dailymotion.player.android.sdk.tracker.TrackerListener
import com.dailymotion.player.android.sdk.utils.PlayerConfigFetcher
import com.dailymotion.player.android.sdk.utils.PlayerConfigRequest
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.InternalDataCollector
import com.dailymotion.player.android.sdk.webview.PlayerChromeClient
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.PlayerWebViewClient
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.bridge.JsBridge
import com.dailymotion.player.android.sdk.webview.bridge.JsCommandSender
import com.dailymotion.player.android.sdk.webview.error.PlayerErrors
import com.dailymotion.player.android.sdk.webview.events.PlayerEventParser
import com.dailymotion.player.android.sdk.ima.ImaDebugHelper as ImaController
import com.dailymotion.player.android.sdk.tracker.sendTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerInitializer(
    private val playerView: PlayerView,
    private val playerId: String,
    private val videoId: String?,
    private val debugTag: String,
    private val playlistId: String?,
    private val playerParameters: PlayerParameters,
    private val playerListener: PlayerListener?,
    private val videoListener: VideoListener?,
    private val adListener: AdListener?,
    private val setupListener: Dailymotion.PlayerSetupListener,
) {
    suspend fun initialize() {
        val localTracker: TrackerContext? = playerView.tracker
        // Empties the event list of any tracker left from an earlier setup, before the fresh
        // context below replaces it on the view.
        localTracker?.events?.clear()
        val appContext = playerView.context.applicationContext
        // The view's hashCode serves as the session tag, so repeated initialize calls on the same
        // view reuse the same tag.
        val sessionTag = playerView.hashCode().toString()

        val tracker = TrackerContext(appContext.applicationContext, sessionTag, playerId, videoId).apply {
            // map is used only for its side effect. One TrackerListener is added per watcher
            // entry, so two registered watchers give two listeners and an empty list gives none.
            Dailymotion.watcherList.map {
                events.add(TrackerListener())
            }
        }

        // Sent in the background so the player setup is not held up by tracking.
        val initStartEvent = InitStartEvent(
            TrackerEventBuilder(tracker.appContext, tracker.playerViewId, tracker.playerId, tracker.videoId)
        )
        // A new scope is created on each call and is not kept. Nothing here cancels this send, and
        // it may finish after initialize returns.
        CoroutineScope(Dispatchers.IO).launch {
            sendTracker(tracker, initStartEvent)
        }

        playerView.tracker = tracker
        playerView.playerId = playerId
        playerView.videoId = videoId

        // The configuration is requested only when the ads SDK is present. Otherwise loadPlayer
        // receives null.
        val playerConfig: PlayerConfiguration? = if (Dailymotion.isAdsSdkAvailable()) {
            LogFormatter.format("[$debugTag] Requesting Player configuration ...")
            val configRequest = PlayerConfigRequest(
                playerId,
                listOf("enable_ads_controls")
            )
            // withContext suspends initialize until the fetch on the IO dispatcher returns, so the
            // WebView creation below waits for the configuration.
            withContext(Dispatchers.IO) {
                PlayerConfigFetcher(configRequest).fetch()
            }.also {
                LogFormatter.format("[$debugTag] Requested Player configuration? $it")
            }
        } else null

        // The base is the environment URL plus /player/<playerId>.html. For example, with playerId
        // p1, video v1, no playlist, startTime 0, loop false and mute true, the query reads
        // video=v1&startTime=0&loop=false&scaleMode=<its stringValue>&mute=true before any extras.
        val format = "${playerParameters.envUrl.url}/player/$playerId.html"
        val builder = Uri.parse(format).buildUpon()
        videoId?.let { builder.appendQueryParameter("video", it) }
        playlistId?.let { builder.appendQueryParameter("playlist", it) }
        builder.appendQueryParameter("startTime", playerParameters.startTime.toString())
        builder.appendQueryParameter("loop", playerParameters.loop.toString())
        builder.appendQueryParameter("scaleMode", playerParameters.scaleMode.stringValue)
        builder.appendQueryParameter("mute", playerParameters.mute.toString())
        // Each custom config entry becomes a customConfig[key] parameter, and Uri.Builder encodes
        // both key and value.
        playerParameters.customConfig?.forEach { (key, value) ->
            builder.appendQueryParameter("customConfig[$key]", value)
        }
        // These extras are appended last and never replace earlier parameters. A key already set
        // above, such as mute, would appear twice in the URL.
        playerParameters.queryStringParameterMap.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        val url = builder.build().toString()
        LogFormatter.format("[$debugTag] Creating WebView ...")

        val context: Context = playerView.context

        // Without the Cast SDK, a CastController with both dependencies null is still built, since
        // InternalDataCollector takes one either way.
        val castController = if (Dailymotion.isCastSdkAvailable()) {
            CastController(DependencyManager.createCastManager(context), CastHelper())
        } else {
            CastController(null, null)
        }
        val dataCollector = InternalDataCollector(playerParameters, castController)
        val eventParser = PlayerEventParser
        val webViewState = MainThreadPoster()
        val playerErrors = PlayerErrors()
        val consentManager = ConsentManager(debugTag)
        val imaController = ImaController()
        val commandSender = JsCommandSender(debugTag)
        // The same MainThreadPoster instance goes to both JsBridge and PlayerWebViewClient, so the
        // two share that state object.
        val jsBridge = JsBridge(context, dataCollector, webViewState, debugTag)
        val controller = PlayerWebViewController(
            commandSender,
            jsBridge,
            eventParser,
            playerErrors,
            consentManager,
            imaController,
            debugTag
        )
        val playerWebView = PlayerWebView(context, controller, debugTag)
        playerWebView.webViewClient = PlayerWebViewClient(webViewState, controller, debugTag)
        playerWebView.webChromeClient = PlayerChromeClient()
        LogFormatter.format("[$debugTag] Created WebView")
        // Marks the view not ready before loadPlayer starts, so a true value left by an earlier
        // player does not carry over to the new WebView.
        playerView.isPlayerWebViewReady.set(false)

        LogFormatter.format("[$debugTag] Initializing JS Player ...")
        // setupListener is non-null, so let always runs. It only names the listener that
        // TrackingSetupListener wraps together with the view, tracker and new WebView.
        setupListener.let {
            playerWebView.loadPlayer(
                playerConfig,
                url,
                playerView,
                TrackingSetupListener(
                    playerView,
                    debugTag,
                    playerParameters,
                    playerWebView,
                    tracker,
                    it
                ),
                playerListener, videoListener, adListener
            )
        }
    }
}
