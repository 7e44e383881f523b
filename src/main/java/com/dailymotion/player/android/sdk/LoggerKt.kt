/*
 * Gates SDK logging on a shared set of enabled levels and splits long messages so each platform
 * log call gets at most 4000 characters.
 */
package com.dailymotion.player.android.sdk

internal val enabledLevels: MutableSet<LogLevel> = mutableSetOf(LogLevel.Error, LogLevel.Warning)

internal fun logInfo(message: String) {
    // Info logs are not emitted
}

internal fun logError(message: String) {
    // Emits only when the set is non-empty, lacks None, and holds All or the matching level, so
    // adding None silences everything.
    if (enabledLevels.isNotEmpty() && LogLevel.None !in enabledLevels &&
        (LogLevel.All in enabledLevels || LogLevel.Error in enabledLevels)
    ) logChunked(message, ErrorLogAction("dm_android_sdk", message))
}

internal fun logWarning(message: String, tag: String = "dm_android_sdk") {
    if (enabledLevels.isNotEmpty() && LogLevel.None !in enabledLevels &&
        (LogLevel.All in enabledLevels || LogLevel.Warning in enabledLevels)
    ) logChunked(message, WarningLogAction(tag, message))
}

// Splits long messages into chunks of at most 4000 characters
internal fun logChunked(message: String, logger: (String) -> Unit) {
    if (message.length > 4000) {
        logger(message.substring(0, 4000))
        // Example: 9000 characters go out as chunks of 4000, 4000 and 1000; an empty message is
        // still logged once.
        logChunked(message.substring(4000), logger)
    } else {
        logger(message)
    }
}

internal fun logDebug(message: String, tag: String) {
    if (enabledLevels.isNotEmpty() && LogLevel.None !in enabledLevels &&
        (LogLevel.All in enabledLevels || LogLevel.Debug in enabledLevels)
    ) logChunked(message) { chunk -> android.util.Log.d(tag, chunk) }
}
