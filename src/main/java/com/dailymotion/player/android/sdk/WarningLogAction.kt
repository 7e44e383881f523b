/*
 * Writes one chunk of a message to the Android warning log.
 */
package com.dailymotion.player.android.sdk

import android.util.Log

internal class WarningLogAction(
    val tag: String,
    val message: String
) : Function1<String, Unit> {
    override fun invoke(chunk: String) {
        Log.w(tag, chunk)
    }

}
