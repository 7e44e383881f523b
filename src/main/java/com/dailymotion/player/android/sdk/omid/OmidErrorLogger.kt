/*
 * Logs each error reported through OmidManager's error listener as one multi-line message with the
 * error text, the exception message and the optional debug string.
 */
package com.dailymotion.player.android.sdk.omid

import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.logError

internal class OmidErrorLogger : OmidManager.OmidErrorListener {
    override fun onOmidError(error: String, exception: Exception, debug: String?) {
        logError(
            """==> Omid error: { error=$error
                |  exception=${exception.localizedMessage}
                |  debug=$debug
                |}""".trimMargin()
        )
    }
}
