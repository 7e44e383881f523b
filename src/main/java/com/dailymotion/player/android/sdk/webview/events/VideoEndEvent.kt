/*
 * Video end event for the "video_end" type, holding the payload only.
 */
package com.dailymotion.player.android.sdk.webview.events

class VideoEndEvent internal constructor(
    payload: String
) : PlayerEvent(payload, "video_end")
