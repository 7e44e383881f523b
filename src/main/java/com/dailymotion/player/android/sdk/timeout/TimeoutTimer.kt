package com.dailymotion.player.android.sdk.timeout

import android.os.Handler
import android.os.Looper
import com.dailymotion.player.android.sdk.SetupTimeOutLambda

internal class TimeoutTimer(
    timeOutMs: Int,
    private val timeOutReachedBlock: SetupTimeOutLambda
) {
    /**
     * Bound to the main looper, so anything posted through this handler runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val timeoutRunnable = Runnable { runTimeout() }

    private fun runTimeout() {
        timeOutReachedBlock.invoke()
    }
}
