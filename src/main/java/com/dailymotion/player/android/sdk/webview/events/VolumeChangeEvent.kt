package com.dailymotion.player.android.sdk.webview.events

/**
 * Muted is stored apart from volume, so a nonzero volume can still be muted.
 */
class VolumeChangeEvent(
    payload: String,
    volume: Long,
    isMuted: Boolean,
) : PlayerEvent(payload, "volumechange") {

    val volume: Long = volume
    val muted: Boolean = isMuted

}
