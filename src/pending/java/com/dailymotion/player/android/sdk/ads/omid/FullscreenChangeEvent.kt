/*
 * Event that carries whether the player is fullscreen, with the payload handed to OmidEvent.
 */
package com.dailymotion.player.android.sdk.ads.omid

internal class FullscreenChangeEvent(
    payload: String,
    val fullscreen: Boolean
) : OmidEvent(payload)
