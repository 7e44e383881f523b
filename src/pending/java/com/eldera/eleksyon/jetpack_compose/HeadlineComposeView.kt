/*
 * Renders a clickable news headline card 200dp tall. Its layers are a cropped thumbnail drawn by
 * SubAsyncImage, a transparent-to-black gradient, bottom-aligned text and a 5dp coloured strip,
 * stacked in one Box in drawing order. HeadlineCard hands the kicker, title and date text to
 * private composables. formatDate builds the date text from the struct's date string through
 * DateUtils. normalizeColorCode rewrites colorCode on the struct itself before the strip colour is
 * parsed.
 */
package com.eldera.eleksyon.jetpack_compose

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
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.AppLogger
import com.eldera.eleksyon.utilities.DateUtils
import fonts.appFontFamily
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun HeadlineCard(
    context: Context?,
    contentDeclarationStruct: ContentDeclarationStruct,
    click: (ContentDeclarationStruct) -> Unit
) {
    Card(
        modifier = Modifier
            .clickable {
                // The same struct instance is passed back, so by the time of a tap its colorCode
                // already holds the value normalizeColorCode wrote during composition.
                click.invoke(contentDeclarationStruct)
            },
        elevation = 0.dp,
        backgroundColor = colorResource(id = R.color.md_theme_background),
        ) {

        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
        )
        {
            SubAsyncImage(
                model = contentDeclarationStruct.getThumbnail("640_"),
                contentDescription = null,
                alpha = 0.90F,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
            )

            // Gradient overlay so the text stays readable over the thumbnail
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                androidx.compose.ui.graphics.Color.Transparent,
                                androidx.compose.ui.graphics.Color.Black
                            ),
                            startY = 50F
                        )
                    )
            )

            // The 12dp padding keeps the text off the card edges and above the 5dp strip.
            // BottomStart alignment with a bottom-arranged Column stacks the kicker, title and
            // date upward from the lower-left corner.
            Box(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            ) {

                Column(
                    verticalArrangement = Arrangement.Bottom
                ) {

                    HeadlineKicker(contentDeclarationStruct)
                    HeadlineTitle(contentDeclarationStruct)
                    HeadlineDate(context, contentDeclarationStruct)
                }

            }

            // Declared after the text box, so the strip is drawn on top of everything else, pinned
            // to the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomStart
            )
            {
                // parseColor needs a '#'-prefixed code, which normalizeColorCode supplies; for
                // example "ff0000" becomes "#ff0000", a red strip.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp),
                    color = androidx.compose.ui.graphics.Color(
                        android.graphics.Color.parseColor(
                            normalizeColorCode(
                                contentDeclarationStruct
                            )
                        )
                    )
                )
            }
        }

    }
}

@Composable
private fun HeadlineDate(context: Context?, contentDeclarationStruct: ContentDeclarationStruct) {

    // With no context the date line is left out entirely, because formatDate needs a context for
    // relative formatting.
    if (context != null) {

        Text(
            formatDate(contentDeclarationStruct, context),
            fontSize = dpToSp(14.dp), color =
            colorResource(id = android.R.color.white),
            fontStyle = FontStyle.Normal,
            fontFamily = appFontFamily
        )
    }
}

@Composable
private fun HeadlineTitle(contentDeclarationStruct: ContentDeclarationStruct) {
    // A null title still emits a Text, with empty content.
    val contentTitle = contentDeclarationStruct.contentTitle ?: ""
    Text(
        contentTitle, color = colorResource(id = R.color.white), fontSize = dpToSp(18.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily
    )
}


@Composable
private fun HeadlineKicker(contentDeclarationStruct: ContentDeclarationStruct) {
    // sec_name must not be null here, since !! throws otherwise. Locale.US keeps the uppercasing
    // independent of the device locale.
    val secName = contentDeclarationStruct.sec_name!!.uppercase(Locale.US)
    // An empty section name emits no kicker, so the title becomes the top line.
    if (secName.isNotEmpty()) {
        Text(
            text = secName, color = colorResource(id = android.R.color.white), fontSize = dpToSp(14.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }
}

// Shows a relative time for older items and falls back to an absolute date when the text mentions days, months or years
@SuppressLint("SimpleDateFormat")
private fun formatDate(contentDeclarationStruct: ContentDeclarationStruct, context: Context): String {
    try {
        val strDate = contentDeclarationStruct.date
        val inputFormat = "yyyy-MM-dd HH:mm:ss"
        val date = DateUtils.parseDate(inputFormat, strDate)
        val formattedDate: String

        if (date != null) {
            // Dates from today get an absolute timestamp; any other date goes through
            // DateUtils.formatRelative.
            formattedDate = if (!DateUtils.isToday(date))
                DateUtils.formatRelative(context, strDate, inputFormat)
            else {
                DateUtils.formatDateWith(date, "MMM dd, yyyy hh:mm a")
            }

            // The checks are plain substring matches, so "2 days ago", "3 months ago" or any text
            // containing "day" switches to the absolute form.
            if (formattedDate.contains("day") || formattedDate.contains("month") || formattedDate.contains(
                    "year")) {
                val myDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)
                val sdf = SimpleDateFormat("MMM dd, yyyy h:mm a")

                // If parse yields null, the let is skipped and toString turns the null into the
                // text "null".
                return myDate?.let { sdf.format(it) }.toString()
            }

            return formattedDate

        }

    } catch (e: Exception) {
        // Any exception from parsing or formatting is logged under the struct's class name and
        // then falls through to the raw string.
        AppLogger.logError(contentDeclarationStruct.javaClass.name, e.message)

    }

    // Reached when parseDate returns null or anything above threw, so the unformatted stored date
    // is shown.
    return contentDeclarationStruct.date

}

// Ensures the colour code is a usable "#rrggbb" string, defaulting to white
private fun normalizeColorCode(contentDeclarationStruct: ContentDeclarationStruct): String {
    // Both an empty string and the literal text "null" are treated as missing and fall back to
    // white.
    if (contentDeclarationStruct.colorCode == "" || contentDeclarationStruct.colorCode == "null") {
        contentDeclarationStruct.colorCode = "#ffffff"
    } else if (!contentDeclarationStruct.colorCode.startsWith("#")) {
        contentDeclarationStruct.colorCode = "#" + contentDeclarationStruct.colorCode
    }

    // Because the struct field itself is overwritten, a second call finds the '#' already present
    // and returns the value unchanged.
    return contentDeclarationStruct.colorCode
}
