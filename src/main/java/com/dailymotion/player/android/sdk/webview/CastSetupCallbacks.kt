package com.dailymotion.player.android.sdk.webview

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.chromecast.CastCallbacks
import com.dailymotion.player.android.sdk.chromecast.CastPrepareFailureHandler
import com.dailymotion.player.android.sdk.logInfo

/**
 * Ends a cast preparation started on ApiReady (with the setup listener) or on VideoChange
 * (without): the setup succeeds whether the cast media could be prepared or not.
 */
internal class CastSetupCallbacks(
    val playerSetupListener: Dailymotion.PlayerSetupListener?,
    val playerView: PlayerView,
    val sessionTag: String
) : CastCallbacks {
    override fun onCastPrepared() {
        logInfo("$sessionTag prepareCastMedia SUCCESS")
        playerSetupListener?.onPlayerSetupSuccess(playerView)
    }

    override fun onCastPrepareFailed(reason: String) {
        CastPrepareFailureHandler(this, reason).handle()
    }
}
