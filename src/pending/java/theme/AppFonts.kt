package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's text font ([app.theme.appFontFamily]); read both as a value and as a call. */
val appFontFamily: FontFamily
    get() = app.theme.appFontFamily

fun appFontFamily(): FontFamily = app.theme.appFontFamily

val AppFontFamily: FontFamily
    get() = app.theme.appFontFamily
