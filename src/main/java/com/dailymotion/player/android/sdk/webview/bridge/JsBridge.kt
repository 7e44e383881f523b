package com.dailymotion.player.android.sdk.webview.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import com.dailymotion.player.android.sdk.MainThreadPoster
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.utils.Keep2
import com.dailymotion.player.android.sdk.webview.InternalDataCollector
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.WebViewListener
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Enables calling native Android services from the player Javascript app.
 *
 * @property context Android context passed to the internal data collection.
 * @property internalDataBuilder Used to fetch  internal data.
 * @property dispatchQueue Queue on which received events are dispatched.
 * @property debugTag Tag used for logging.
 */
internal class JsBridge(
    private val context: Context,
    private val internalDataBuilder: InternalDataCollector,
    private val dispatchQueue: MainThreadPoster,
    private val debugTag: String,
) {

    /**
     * While null, received events are dropped. It must also be a WebViewListener, or the cast in
     * triggerEvent throws.
     */
    internal var listener: JsBridgeListener? = null

    /**
     * Registers the bridge to the target [webView].
     */
    fun attach(webView: PlayerWebView) {
        // Removing first leaves this instance as the only object bound under BRIDGE_NAME. Page
        // scripts see it only after the next page load.
        webView.removeJavascriptInterface(BRIDGE_NAME)
        webView.addJavascriptInterface(this, BRIDGE_NAME)
    }

    /**
     * Stops the bridge from being able to listen to the [webView].
     */
    fun detach(webView: PlayerWebView?) {
        webView?.removeJavascriptInterface(BRIDGE_NAME)
    }

    /**
     * Collects the internal data, blocking the calling thread, and returns it as JSON.
     */
    @JavascriptInterface
    @Throws(InterruptedException::class)
    @Keep2
    fun getDmInternalData(): String {
        // Javascript interface methods run on a WebView background thread. Blocking there keeps
        // the main thread free while the page's call waits for collection.
        return runBlocking {
            val internalData = internalDataBuilder.collectInternalData(context)
            JSONObject().apply {
                put("delegateFullscreen", true)
                put("sdkVersion", "1.2.7")
                put("appType", internalData.appType.param)
                put("appName", internalData.appName)
                put("pubtool", "androidSdk")

                put("trackingAllowed", internalData.trackingAllowed)
                // Null optional values are skipped, so the page sees missing keys rather than
                // nulls.
                internalData.deviceId?.let { put("deviceId", it) }
                internalData.limitAdTracking?.let { put("limitAdTracking", it) }
                internalData.omVersion?.let { put("omVersion", it) }
                internalData.omPartner?.let { put("omPartner", it) }
                internalData.omSdk?.let { put("omSdk", it) }
                internalData.ima?.let { put("ima", it) }

                put("nativeChromecastStarted", internalData.nativeChromecastStarted)
            }.toString().also {
                logInfo("[$debugTag] Received js command: dmInternalData: $it")
            }
        }
    }

    @JavascriptInterface
    @Keep2
    fun triggerEvent(eventPayload: String) {
        logInfo("[$debugTag] Received js command: triggerEvent: $eventPayload")
        // Calls arrive off the main thread, so listener work is moved to dispatchQueue.
        dispatchQueue.post {
            // Blank payloads are dropped only after posting, inside the queued block.
            if (eventPayload.isBlank()) return@post
            listener?.let { (it as WebViewListener).events.onEvent(eventPayload) }
        }
    }

    private companion object {
        /**
         * Exposed to page scripts as window.dmpNativeBridge.
         */
        const val BRIDGE_NAME = "dmpNativeBridge"
    }
}
