/*
 * Ad request event holding the raw payload and the ad tag URL.
 */
package com.dailymotion.player.android.sdk.ads.ima

class AdRequestEvent constructor(payload: String, val adTagUrl: String) : ImaEvent(payload)
