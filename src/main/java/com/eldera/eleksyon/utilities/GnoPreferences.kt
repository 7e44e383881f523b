package com.eldera.eleksyon.utilities

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings file. AppPreferences, AppSettings and AppState read and write the same file
 * through it.
 */
class GnoPreferences private constructor() {

    companion object {
        const val PREFS_NAME = "gno_v7_preferences"
        const val THEME_SWITCH = "theme_switch"

        @JvmField
        val instance: Companion = this

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        @JvmStatic
        fun getString3(key: String, context: Context): String? = prefs(context).getString(key, "")

        @JvmStatic
        fun putString(key: String, context: Context, value: String?) {
            prefs(context).edit().putString(key, value).apply()
        }

        @JvmStatic
        fun getBoolean3(key: String, context: Context): Boolean = prefs(context).getBoolean(key, false)

        @JvmStatic
        fun putBoolean(key: String, context: Context, value: Boolean) {
            prefs(context).edit().putBoolean(key, value).apply()
        }
    }
}
