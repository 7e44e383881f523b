/*
 * Pause event built from "pause" messages, holding the payload only.
 */
package com.dailymotion.player.android.sdk.webview.events

class PauseEvent internal constructor(payload: String) : PlayerEvent(payload, "pause")
