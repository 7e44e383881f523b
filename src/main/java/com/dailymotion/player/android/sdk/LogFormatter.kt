package com.dailymotion.player.android.sdk

/**
 * Info messages of the setup and of the IMA session; they go through [logInfo].
 */
internal object LogFormatter {
    fun format(message: String) {
        logInfo(message)
    }

    fun log(builder: StringBuilder, tag: String, message: String) {
        logInfo(builder.append(tag).append(message).toString())
    }
}
