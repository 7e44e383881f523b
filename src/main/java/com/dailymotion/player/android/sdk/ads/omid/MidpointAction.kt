/*
 * Reports the midpoint media event on the given OMID MediaEvents and logs it; the companion keeps
 * one shared instance for reuse.
 */
package com.dailymotion.player.android.sdk.ads.omid

import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.iab.omid.library.dailymotion3.adsession.media.MediaEvents

internal class MidpointAction : (MediaEvents) -> Unit {

    override fun invoke(events: MediaEvents) {
        events.midpoint()
        AdsLogger.logOmidAction("midpoint")
    }

    companion object {
        @JvmStatic
        val instance = MidpointAction()
    }
}
