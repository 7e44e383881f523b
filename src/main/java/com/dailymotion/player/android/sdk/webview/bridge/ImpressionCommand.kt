/*
 * Builds an impression payload that nests the parsed eventString under ad instead of merging its
 * fields.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class ImpressionCommand(eventString: String) : EventCommand(eventString) {
    override fun payload(): String = JSONObject().apply {
        put("event", "impression")
        if (eventString != null) {
            put("ad", JSONObject(eventString))
        }
    }.toString()
}
