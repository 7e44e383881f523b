/*
 * Draws a clickable headline card in Compose. A cropped thumbnail sits under a
 * transparent-to-black gradient. An optional SelriTia status, the section kicker, the title and a
 * formatted date are stacked at the bottom left, and a 5dp coloured bar runs along the bottom
 * edge. HeadlineCard is the entry point: it logs the declaration, draws nothing when context is
 * null, and passes the declaration to the click callback. formatHeadlineDate turns the raw
 * "yyyy-MM-dd HH:mm:ss" date into display text, and normalizeHeadlineColor writes a corrected
 * colour code back into the declaration before the bar parses it.
 */
package app.bookmark

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.ContentDeclaration
import app.selritia.SelriTiaStatus
import app.theme.appFontFamily
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.PrettyTimeUtil
import com.google.android.gms.common.util.DeviceProperties
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun HeadlineCard(
    context: Context?,
    contentDeclarationStruct: ContentDeclaration,
    click: (ContentDeclaration) -> Unit
) {
    AppLog.debug("HeadlineCard", contentDeclarationStruct.toString())
    // With no context nothing is drawn, so there is also no clickable surface and the click
    // callback can never fire.
    if (context == null) return
    Surface(
        modifier = Modifier.clickable { click(contentDeclarationStruct) },
        color = colorResource(R.color.md_theme_background),
        elevation = 0.dp
    ) {
        headlineCardContent(context, contentDeclarationStruct)
    }
}

@Composable
private fun headlineCardContent(context: Context, declaration: ContentDeclaration) {
    // The card is 450dp tall on tablets and 240dp otherwise. Its children are drawn in order
    // (image, gradient, text, bar), so each later child draws over the earlier ones.
    Box(modifier = Modifier
        .height(if (DeviceProperties.isTablet(context)) 450.dp else 240.dp)
        .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        SubAsyncImage(
            model = declaration.buildThumbnailUrl("640_"),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            alpha = 0.9f,
            modifier = Modifier.fillMaxSize()
        )

        // The gradient fills the card from transparent at the top to black at the bottom, which
        // keeps the white text near the bottom readable over any image.
        Box(
            Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black),
                        startY = 0f
                    )
                )
        )
        Box(modifier = Modifier
            .padding(12.dp)
            .fillMaxSize(), contentAlignment = Alignment.BottomStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The status row is only shown when selriTiaData is non-null.
                declaration.selriTiaData?.let {
                    SelriTiaStatus(it, textColor = Color.White)
                }
                HeadlineKicker(declaration)
                HeadlineTitle(declaration)
                HeadlineDate(context, declaration)
            }
        }
        // This is a separate unpadded full-size box, so the bar sits flush on the card's bottom
        // edge rather than inside the 12dp padding of the text box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp),
                color = Color(android.graphics.Color.parseColor(normalizeHeadlineColor(declaration)))
            )
        }
    }
}

@Composable
fun HeadlineDate(context: Context?, declaration: ContentDeclaration) {
    if (context != null) {
        // Locale.ROOT makes the uppercasing independent of the device language.
        Text(
            text = formatHeadlineDate(declaration, context).uppercase(Locale.ROOT),
            color = colorResource(android.R.color.white),
            fontSize = 14.dp.toSp(),
            fontStyle = FontStyle.Normal,
            fontFamily = appFontFamily,
        )
    }
}

@Composable
fun HeadlineKicker(declaration: ContentDeclaration) {
    // secNameValue may be null here. A null or empty name draws no
    // kicker.
    val secName = declaration.secNameValue?.uppercase(Locale.US) ?: ""
    if (secName.isNotEmpty()) {
        Text(
            text = secName,
            color = colorResource(android.R.color.white),
            fontSize = 14.dp.toSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }
}

@Composable
fun HeadlineTitle(declaration: ContentDeclaration) {
    // A null title becomes an empty Text, which still takes up a line in the column.
    Text(
        text = declaration.title ?: "",
        color = colorResource(R.color.white),
        fontSize = 18.dp.toSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily
    )
}

@SuppressLint("SimpleDateFormat")
fun formatHeadlineDate(declaration: ContentDeclaration, context: Context): String {
    val prettyDate: String
    try {
        val date = declaration.date
        val dateParsed =
            PrettyTimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", date)
        // If parseDate returns null, this block is skipped and the raw date string is returned at
        // the end.
        if (dateParsed != null) {
            // When isRelativeDate is false, the relative text from formatPrettyTime is used; when
            // it is true, the absolute "MMM dd, yyyy hh:mm a" form is used.
            prettyDate = if (!PrettyTimeUtil.isRelativeDate(dateParsed)) {
                PrettyTimeUtil.formatPrettyTime(
                    context,
                    date,
                    "yyyy-MM-dd HH:mm:ss"
                )
            } else {
                PrettyTimeUtil.formatDate(dateParsed, "MMM dd, yyyy hh:mm a")
            }


            // Older relative dates are shown as an absolute date instead
            if (prettyDate.contains("day") ||
                prettyDate.contains("month") ||
                prettyDate.contains("year")
            ) {
                // The raw string is parsed again with the default locale. The output uses a single
                // "h", so an afternoon hour of two shows as "2:07 PM" rather than "02:07 PM".
                val dateToString: Date? =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
                val sdf =
                    SimpleDateFormat("MMM dd, yyyy h:mm a")
                // If parsing yields null, calling toString on null returns the four-character text
                // "null".
                return (if (dateToString != null) sdf.format(dateToString) else null).toString()
            }
            return prettyDate
        }
    } catch (e: Exception) {
        // Any exception from parsing or formatting is logged under the declaration's class name,
        // and control falls through to the raw-date return.
        AppLog.error(declaration.javaClass.name, e.message)
    }
    // The raw date string is returned when parsing gives null or an exception was caught.
    return declaration.date
}

// Ensures the color code starts with '#', falling back to white when empty
private fun normalizeHeadlineColor(declaration: ContentDeclaration): String {
    // An empty code or the literal text "null" becomes "#ffffff". A code such as "ff0000" becomes
    // "#ff0000", and "#ff0000" is left as it is.
    if (declaration.colorCode != "" && declaration.colorCode != "null") {
        if (declaration.colorCode.startsWith("#").not()) {
            // This overwrites the declaration's own colorCode. Because of the "#" check, calling
            // it again on every recomposition leaves the value unchanged.
            declaration.colorCode = "#${declaration.colorCode}"
        }
    } else {
        declaration.colorCode = "#ffffff"
    }
    return declaration.colorCode
}
