/*
 * Filters and prints ad SDK messages to the Android log under one tag. Errors pass only when the
 * shared enabledLevels set allows them. Debug calls, including the OMID and IMA action helpers,
 * print nothing.
 */
package com.dailymotion.player.android.sdk.ads

import android.util.Log

object AdsLogger {
    /**
     * Starts as Error plus Warning. DailymotionAds.setLogLevel clears and refills this set.
     */
    internal val enabledLevels: MutableSet<LogLevel> = mutableSetOf(LogLevel.Error, LogLevel.Warning)

    fun logError(message: String) {
        val level = LogLevel.Error
        // None overrides everything else, so setOf(None, Error) prints nothing; an empty set has
        // the same effect.
        if (enabledLevels.isEmpty() || enabledLevels.contains(LogLevel.None)) {
            // All log types are disabled
            return
        }
        val isAllEnabled = enabledLevels.contains(LogLevel.All)
        if (isAllEnabled || enabledLevels.contains(level)) {
            Log.e("dm_android_sdk_ads", message)
        }
    }

    // Debug messages are not printed.
    fun logDebug(message: String) {
    }

    internal fun logOmidAction(message: String) {
        logDebug("omidAction: $message")
    }

    internal fun logImaAction(message: String) {
        logDebug("imaAction: $message")
    }

    internal fun logImaError(message: String) {
        logError("imaError: $message")
    }

    fun logDebug(logger: AdsLogger, message: String) = logger.logDebug(message)

    fun logError(logger: AdsLogger, message: String) = logger.logError(message)
}
