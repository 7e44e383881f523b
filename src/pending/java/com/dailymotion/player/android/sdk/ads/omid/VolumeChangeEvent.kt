/*
 * Event that carries the player's muted state, with the payload handed to OmidEvent.
 */
package com.dailymotion.player.android.sdk.ads.omid

internal class VolumeChangeEvent(
    payload: String,
    val muted: Boolean
) : OmidEvent(payload)
