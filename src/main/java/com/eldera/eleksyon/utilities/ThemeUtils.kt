package com.eldera.eleksyon.utilities

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * Dark-theme checks under the names the screens use; all read the one dark-theme setting.
 */
object ThemeUtils {
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isDarkThemeEnabled(context)

    @JvmStatic
    fun isDarkMode(context: Context): Boolean = isDarkThemeEnabled(context)

    @JvmStatic
    fun isDark(context: Context): Boolean = isDarkThemeEnabled(context)

    @JvmStatic
    fun isDarkModeActive(context: Context): Boolean = isDarkThemeEnabled(context)
}

/** True when the dark-theme switch is on. */
fun isDarkThemeEnabled(context: Context): Boolean =
    context.getSharedPreferences(GnoPreferences.PREFS_NAME, Context.MODE_PRIVATE)
        .getBoolean(GnoPreferences.THEME_SWITCH, false)

fun AppController.isDarkModeEnabled(): Boolean = isDarkThemeEnabled()

/** Switches the app between night and day resources after the dark-theme setting. */
fun applyTheme(controller: AppController) {
    AppCompatDelegate.setDefaultNightMode(
        if (controller.isDarkThemeEnabled()) AppCompatDelegate.MODE_NIGHT_YES
        else AppCompatDelegate.MODE_NIGHT_NO
    )
}
