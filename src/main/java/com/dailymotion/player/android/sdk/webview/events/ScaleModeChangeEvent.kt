/*
 * Scale mode change event, where scaleMode is read from the required "scaleMode" key.
 */
package com.dailymotion.player.android.sdk.webview.events

class ScaleModeChangeEvent internal constructor(
    payload: String,
    val scaleMode: String
) : PlayerEvent(payload, "scalemodechange")
