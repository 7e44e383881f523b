/*
 * Signals a fullscreen toggle request and carries only the raw payload.
 */
package com.dailymotion.player.android.sdk.webview.events

class FullscreenToggleRequestedEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "fullscreen_toggle_requested")
