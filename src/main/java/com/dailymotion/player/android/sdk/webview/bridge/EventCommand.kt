/*
 * Base for the ima payload commands, whose subclasses turn eventString into the payload.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal abstract class EventCommand internal constructor(public val eventString: kotlin.String?) : BridgeCommand("ima", ArgType.PAYLOAD) {
    internal constructor() : this(null)
    public companion object {
        // Builds an object holding only the event key, so "start" gives {"event":"start"}.
        public fun toEventJson(eventName: String): String {
            return JSONObject().apply {
                put("event", eventName)
            }.toString()
        }
    }
}
