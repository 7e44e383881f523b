/*
 * Builds the same payload as AdErrorCommand: the parsed JSON with event set to ad_error.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class AdErrorDuplicateCommand(eventString: kotlin.String) : EventCommand(eventString) {
    override fun payload(): String = JSONObject(eventString!!).run {
        put("event", "ad_error")
        toString()
    }
}
