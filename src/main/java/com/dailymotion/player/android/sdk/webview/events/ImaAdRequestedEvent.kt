/*
 * IMA ad request event that exposes the ad tag URL read from the payload.
 */
package com.dailymotion.player.android.sdk.webview.events

class ImaAdRequestedEvent internal constructor(
    payload: String,
    val adTagUrl: String
) : PlayerEvent(payload, "ima_ad_requested")
