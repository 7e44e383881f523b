/*
 * Draws a section header. The title spans the full width on the theme background colour and uses
 * the theme's on-background text colour. It is set in the app font at 20 sp, with 16 dp horizontal
 * and 8 dp vertical padding.
 */
package app.fragments2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appFontFamily
import com.eldera.eleksyon.R

@Composable
fun Section(title: String) {
    // Background comes before padding in the modifier chain, so the colour also covers the padded
    // area around the text.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.md_theme_background))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = colorResource(R.color.md_theme_onBackground),
        fontSize = 20.sp,
        fontWeight = FontWeight.o,
        fontFamily = appFontFamily,
        textAlign = TextAlign.f
    )
}
