package com.eldera.eleksyon.utilities

import android.content.Context

/** Election settings; stored in the GnoPreferences file. */
object AppSettings {
    @JvmField
    val instance: AppSettings = this

    fun setFlag(key: String, context: Context, value: Boolean) {
        GnoPreferences.putBoolean(key, context, value)
    }

    fun getSetting(key: String, context: Context): String? = GnoPreferences.getString3(key, context)
}
