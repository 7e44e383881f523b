package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's text font ([app.theme.appFontFamily]); read both as a value and as a call. */
val appFontFamily: FontFamily
    get() = app.theme.appFontFamily

fun appFontFamily(): FontFamily = app.theme.appFontFamily

@get:JvmName("getAppFontFamilyValue")
val AppFontFamily: FontFamily
    get() = app.theme.appFontFamily

/** The fonts as the livestream screens ask for them. */
object AppFonts {
    fun defaultFamily(): FontFamily = app.theme.appFontFamily
}
