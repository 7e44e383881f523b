package fonts

import androidx.compose.ui.text.font.FontFamily

/** The app's text font ([app.theme.appFontFamily]). */
val appFontFamily: FontFamily
    get() = app.theme.appFontFamily
