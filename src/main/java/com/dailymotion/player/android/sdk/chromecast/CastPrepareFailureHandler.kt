/*
 * When cast media preparation fails, logs the reason and still reports player setup success. The
 * cast to CastSetupCallbacks throws for any other listener type.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.CastSetupCallbacks

internal class CastPrepareFailureHandler(
    private val listener: CastCallbacks,
    private val reason: String
) {
    fun handle() {
        (listener as CastSetupCallbacks).run {
            "$sessionTag prepareCastMedia KO: $reason".logInfo()
            playerSetupListener?.onPlayerSetupSuccess(playerView)
        }
    }
}
