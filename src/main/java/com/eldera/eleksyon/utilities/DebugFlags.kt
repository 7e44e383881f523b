package com.eldera.eleksyon.utilities

import android.content.Context

/** Debug switches and the helpers of the alarm receiver. */
object DebugFlags {
    @JvmStatic
    fun isLoggingEnabled(): Boolean = AppLog.ENABLED

    @JvmStatic
    fun isDebugEnabled(): Boolean = Utility.isPreviewMode()

    @JvmStatic
    fun currentHour(): Int = Utility.getCurrentHour()

    @JvmStatic
    fun createNotificationChannel(context: Context?) {
        Utility.createNotificationChannel(context)
    }
}
