/*
 * Event for the "end" type, carrying only the raw payload string.
 */
package com.dailymotion.player.android.sdk.webview.events

class EndEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "end")
