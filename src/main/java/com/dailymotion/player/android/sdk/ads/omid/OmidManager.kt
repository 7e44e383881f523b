package com.dailymotion.player.android.sdk.ads.omid

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.iab.omid.library.dailymotion3.Omid
import org.json.JSONObject

/**
 * Open Measurement of the web ads of the JS player: activates the OM SDK and follows the ad events
 * of the player payloads.
 */
object OmidManager {
    /**
     * Told of the OM SDK failures.
     */
    interface OmidErrorListener {
        fun onOmidError(error: String, exception: Exception, debug: String?)
    }

    var errorListener: OmidErrorListener? = null

    /** Duration in seconds of the current ad, from its ad_start event. */
    var adDuration: Float = 0f

    fun omidPartnerName(): String = "Dailymotion"

    fun omidPartnerVersion(): String = "1.2.7"

    fun omidSdkVersion(): String = Omid.getVersion()

    fun activateIfNeeded(context: Context) {
        try {
            if (!Omid.isActive()) Omid.activate(context.applicationContext)
        } catch (e: Exception) {
            errorListener?.onOmidError("activation failed", e, null)
        }
    }

    fun onPlayerEvent(webView: WebView, payload: String) {
        if (payload.isBlank()) return
        try {
            val json = JSONObject(payload)
            val event = json.optString("event")
            AdsLogger.logOmidAction("received event: $event")
            if (event == "ad_start") {
                adDuration = json.optJSONObject("adData")?.optDouble("adDuration", 0.0)?.toFloat() ?: 0f
            } else if (event == "ad_end") {
                adDuration = 0f
            }
        } catch (e: Exception) {
            errorListener?.onOmidError("event parsing failed", e, payload)
        }
    }
}
