/*
 * Reports the first-quartile media event on the OMID MediaEvents it receives and logs it; callers
 * reuse the single shared companion instance.
 */
package com.dailymotion.player.android.sdk.ads.omid

import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.iab.omid.library.dailymotion3.adsession.media.MediaEvents

internal class FirstQuartileAction : (MediaEvents) -> Unit {

    override fun invoke(events: MediaEvents) {
        events.firstQuartile()
        AdsLogger.logOmidAction("firstQuartile")
    }

    companion object {

        @JvmStatic
        val instance = FirstQuartileAction()
    }
}
