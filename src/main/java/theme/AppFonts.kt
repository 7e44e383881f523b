package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.eldera.eleksyon.R

/** The app's text fonts (Work Sans) for Compose text. */
object AppFonts {
    fun defaultFamily(): FontFamily = FontFamily(
        Font(R.font.worksans_regular, FontWeight.Normal),
        Font(R.font.worksans_semibold, FontWeight.SemiBold),
        Font(R.font.worksans_bold, FontWeight.Bold),
    )
}
