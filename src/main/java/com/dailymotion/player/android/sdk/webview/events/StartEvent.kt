/*
 * Start event for the "start" type, carrying only the raw payload.
 */
package com.dailymotion.player.android.sdk.webview.events

class StartEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "start")
