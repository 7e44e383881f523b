/*
 * Event that carries the ad's current time as a string, with the payload handed to OmidEvent.
 */
package com.dailymotion.player.android.sdk.ads.omid

internal class AdTimeUpdateEvent(
    payload: String,
    val time: String
) : OmidEvent(payload)
