/*
 * Fullscreen change event, with isFullscreen taken from the payload's required "fullscreen"
 * boolean.
 */
package com.dailymotion.player.android.sdk.webview.events

class FullscreenChangeEvent internal constructor(
    payload: String,
    val isFullscreen: Boolean
) : PlayerEvent(payload, "fullscreenchange")
