/*
 * Tracker event for a native web player init failure that adds an error object under extra to the
 * builder's event JSON.
 */
package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

internal class InitErrorEvent(
    private val code: String?,
    private val reason: String?,
    private val description: String?,
    eventBuilder: TrackerEventBuilder
) : TrackerEvent(EVENT_NAME, eventBuilder) {

    companion object {
        private const val EVENT_NAME = "native_web_player_init_error"
    }

    override fun toJson(): JSONObject {
        val builder = factory.begin(eventName = EVENT_NAME, time = createTime)
        // Only non-null fields are written, so when all three are null the error object is empty.
        builder.data.getJSONObject("extra")
            .put("error", JSONObject().apply {
                code?.let { put("code", code) }
                reason?.let { put("reason", reason) }
                description?.let { put("description", description) }
            })
        return builder.toJson()
    }
}
