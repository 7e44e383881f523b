/*
 * Playback-ready event, which the parser builds from "playback_ready" messages.
 */
package com.dailymotion.player.android.sdk.webview.events

class PlaybackReadyEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "playback_ready")
