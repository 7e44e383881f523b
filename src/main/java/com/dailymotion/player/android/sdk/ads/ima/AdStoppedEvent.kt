/*
 * Stop event that holds only the raw JSON payload.
 */
package com.dailymotion.player.android.sdk.ads.ima

class AdStoppedEvent(payload: String) : ImaEvent(payload)
