/*
 * Passes the raw payload and the fixed name "ad_play" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class AdPlayEvent(
    payload: String,
) : PlayerEvent(payload, "ad_play") {

}
