package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.logError
import com.dailymotion.player.android.sdk.logInfo

/**
 * Told when a cast preparation ends.
 */
internal interface CastCallbacks {
    fun onCastPrepared()
    fun onCastPrepareFailed(reason: String)
}

/**
 * The media to cast is the one already prepared: the preparation ends as prepared.
 */
internal class CastMediaUnchangedHandler(private val listener: CastCallbacks) {
    fun handle() {
        listener.onCastPrepared()
    }
}

internal fun unlockCastCallbacks(callback: CastCallbacks) {
    callback.onCastPrepared()
}

internal fun String.logInfo() = logInfo(this)

internal fun String.logError() = logError(this)
