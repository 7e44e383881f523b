/*
 * Parses the event JSON and sets event to ad_timeupdate, so malformed input throws JSONException.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class AdTimeUpdateCommand(eventString: kotlin.String) : EventCommand(eventString) {
    override fun payload(): String = JSONObject(eventString!!).run {
        put("event", "ad_timeupdate")
        toString()
    }
}
