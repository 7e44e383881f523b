/*
 * Video duration change event, with duration taken from the payload's "duration" long.
 */
package com.dailymotion.player.android.sdk.webview.events

class VideoDurationChangeEvent(
    payload: String,
    val duration: Long
) : PlayerEvent(payload, "video_durationchange")
