/*
 * Waiting event for the "waiting" type, carrying only the raw payload.
 */
package com.dailymotion.player.android.sdk.webview.events

class WaitingEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "waiting")
