/*
 * Signals the OMID start event with the ad duration OmidManager holds at call time and a fixed
 * player volume of 1f, then logs that duration. The duration must be set before this runs.
 */
package com.dailymotion.player.android.sdk.ads.omid

import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.iab.omid.library.dailymotion3.adsession.media.MediaEvents

internal class StartAction : (MediaEvents) -> Unit {
    override fun invoke(events: MediaEvents) {
        val duration = OmidManager.adDuration
        events.start(duration, 1f)
        AdsLogger.logOmidAction("start duration=$duration")
    }

    companion object {
        @JvmStatic
        val instance = StartAction()
    }
}
