/*
 * Passes the payload under "volumechange" with a Double volume and a mute flag, which the
 * constructor takes as isMuted but exposes as muted.
 */
package com.dailymotion.player.android.sdk.webview.events

class VolumeChangeEvent(
    payload: String,
    volume: Double,
    isMuted: Boolean,
) : PlayerEvent(payload, "volumechange") {

    val volume: Double = volume
    val muted: Boolean = isMuted

}
