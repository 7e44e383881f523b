/*
 * Progress event whose time is read from the payload's "time" key.
 */
package com.dailymotion.player.android.sdk.webview.events

class ProgressEvent(
    payload: String,
    val time: Long
) : PlayerEvent(payload, "progress")
