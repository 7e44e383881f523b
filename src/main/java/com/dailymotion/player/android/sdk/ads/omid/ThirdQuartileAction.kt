/*
 * Reports the third-quartile media event on the given OMID MediaEvents and logs it; a shared
 * companion instance is used instead of new objects.
 */
package com.dailymotion.player.android.sdk.ads.omid

import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.iab.omid.library.dailymotion3.adsession.media.MediaEvents

internal class ThirdQuartileAction : (MediaEvents) -> Unit {

    override fun invoke(events: MediaEvents) {
        events.thirdQuartile()
        AdsLogger.logOmidAction("thirdQuartile")
    }

    companion object {
        @JvmStatic
        val instance = ThirdQuartileAction()
    }
}
