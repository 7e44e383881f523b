/*
 * Copies the custom config map into one JSON object as the set-ads-config payload.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class SetAdsConfigCommand(public val customConfig: kotlin.collections.Map<kotlin.String, kotlin.Any?>) : BridgeCommand("set-ads-config", ArgType.PAYLOAD) {
    override fun payload(): String =
        customConfig.entries.fold(JSONObject()) { acc, entry ->
            acc.apply {
                // A null value makes JSONObject.put drop that key.
                put(entry.key, entry.value)
            }
        }.toString()
}
