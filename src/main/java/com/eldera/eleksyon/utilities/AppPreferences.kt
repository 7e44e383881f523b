package com.eldera.eleksyon.utilities

import android.content.Context

/** Election settings; stored in the GnoPreferences file. */
class AppPreferences private constructor() {

    companion object {
        @JvmField
        val instance: Companion = this

        @JvmStatic
        fun getBoolean(key: String, context: Context): Boolean = GnoPreferences.getBoolean3(key, context)

        @JvmStatic
        fun putBoolean(key: String, context: Context, value: Boolean) {
            GnoPreferences.putBoolean(key, context, value)
        }

        @JvmStatic
        fun putString(key: String, context: Context, value: String?) {
            GnoPreferences.putString(key, context, value)
        }
    }
}
