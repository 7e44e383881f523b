/*
 * Queues blocks to run later on the main thread through a Handler bound to the main Looper.
 */
package com.dailymotion.player.android.sdk

import android.os.Handler
import android.os.Looper

internal class MainThreadPoster {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        mainHandler.post { block() }
    }
}
