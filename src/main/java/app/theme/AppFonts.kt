package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.eldera.eleksyon.R

/** The app's text font (Work Sans, res/font), as the composables name it. */
val appFontFamily: FontFamily = FontFamily(
    Font(R.font.worksans_regular, FontWeight.Normal),
    Font(R.font.worksans_semibold, FontWeight.SemiBold),
    Font(R.font.worksans_bold, FontWeight.Bold)
)

@get:JvmName("getAppFontFamilyValue")
val AppFontFamily: FontFamily
    get() = appFontFamily

/** The news cards' font; read both as a value and as a call. */
val newsFontFamily: FontFamily
    get() = appFontFamily

fun newsFontFamily(): FontFamily = appFontFamily
