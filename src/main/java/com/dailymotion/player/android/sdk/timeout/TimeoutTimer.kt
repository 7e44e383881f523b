/*
 * Pairs a main-looper Handler with a Runnable that invokes the setup timeout callback, so a
 * timeout posted through that handler runs on the main thread.
 */
package com.dailymotion.player.android.sdk.timeout

import android.os.Handler
import android.os.Looper
import com.dailymotion.player.android.sdk.SetupTimeOutLambda

internal class TimeoutTimer(
    seconds: Int,
    private val onTimeOut: SetupTimeOutLambda
) {
    val handler = Handler(Looper.getMainLooper())

    val runnable = Runnable { runTimeout() }

    private fun runTimeout() {
        onTimeOut.invoke()
    }
}
