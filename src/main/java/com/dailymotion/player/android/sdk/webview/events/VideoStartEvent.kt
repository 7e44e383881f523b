/*
 * Passes the raw payload and the fixed name "video_start" to PlayerEvent, adding nothing else.
 */
package com.dailymotion.player.android.sdk.webview.events

class VideoStartEvent(
    payload: String,
) : PlayerEvent(payload, "video_start") {

}
