/*
 * Builds the load payload by hand, keeping only the arguments that are not null.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import org.json.JSONObject

internal class LoadCommand(public val video: kotlin.String?, public val playlist: kotlin.String?, public val start: kotlin.Long?) : BridgeCommand("load", ArgType.PAYLOAD) {
    override fun payload(): String {
        val parameters = mutableListOf<String>()
        video?.let { videoId -> parameters.add("\"video\":${JSONObject.quote(videoId)}") }
        playlist?.let { playlistId -> parameters.add("\"playlist\":${JSONObject.quote(playlistId)}") }
        start?.let { startOffset -> parameters.add("\"start\":$startOffset") }

        // Strings are escaped with JSONObject.quote, so video "x7" and start 30 give
        // {"video":"x7","start":30}, and all-null arguments give {}.
        return parameters.joinToString(separator = ",", prefix = "{", postfix = "}")
    }
}
