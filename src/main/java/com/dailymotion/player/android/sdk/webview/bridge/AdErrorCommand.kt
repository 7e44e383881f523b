/*
 * Re-emits the parsed ad event JSON with its event field set to ad_error.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class AdErrorCommand(eventString: kotlin.String) : EventCommand(eventString) {
    override fun payload(): String = JSONObject(eventString!!).run {
        put("event", "ad_error")
        toString()
    }
}
