/*
 * Wraps a parsed ad event JSON as a payload with event set to ad_durationchange.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class AdDurationChangeCommand(eventString: kotlin.String) : EventCommand(eventString) {
    override fun payload(): String = JSONObject(eventString!!).run {
        put("event", "ad_durationchange")
        toString()
    }
}
