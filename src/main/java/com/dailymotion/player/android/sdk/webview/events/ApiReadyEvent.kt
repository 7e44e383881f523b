/*
 * Passes the raw payload and the fixed name "apiready" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class ApiReadyEvent(
    payload: String,
) : PlayerEvent(payload, "apiready") {

}
