package com.eldera.eleksyon.utilities

import android.content.Context
import android.content.res.Configuration

/** Screen facts of the device. */
class DeviceInfo {
    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context
    }

    /** Screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The night-mode bits of the device configuration (Configuration.UI_MODE_NIGHT_*). */
    fun getDeviceTheme(context: Context): Int =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
