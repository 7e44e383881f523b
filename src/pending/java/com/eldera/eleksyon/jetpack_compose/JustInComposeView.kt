/*
 * Shows a feed of news items from a view model's LiveData as a vertical list of cards, with a
 * header on top and an advertisement after the final item. JustInGrid observes the view model and
 * hands the item list to LazyGridPhone. LazyGridPhone emits one card per item through GridItem and
 * NewsCard, then lets MediumAds decide whether to place the ad. The kicker colour and the date
 * text come from the two private helpers at the end, and the colour helper writes its result back
 * into the item.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLogger
import com.eldera.eleksyon.utilities.DateUtils
import com.eldera.eleksyon.utilities.ThemeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import u7.AppFont
import v7.JustInViewModel

/**
 * Tapping anywhere on the card calls click with this item together with the full list it came
 * from.
 */
@Composable
private fun NewsCard(context: Context?, details: ContentDeclarationStruct, contents: List<ContentDeclarationStruct>, click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit) {
    val backgroundColor = colorResource(R.color.md_theme_background)
    Card(
        modifier = Modifier
            .clickable { click(details, contents) },
        elevation = 0.dp,
        backgroundColor = backgroundColor,
    ) {
        Row (modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)) {
            SubAsyncImage(details.getThumbnail("320_"),
                null,
                ContentScale.Crop,
                modifier = Modifier.size(120.dp, 100.dp))
            Column(modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)) {
                    NewsKicker(details)
                    NewsTitle(details)
                    NewsDate(context, details)
                }
            }
        }
}

@Composable
private fun NewsKicker(details: ContentDeclarationStruct) {

    // sec_name is asserted non-null, and it is upper-cased with a fixed locale so the result does
    // not depend on the device language.
    val name = details.sec_name!!.uppercase(Locale.US)
    // normalizeColorCode also stores its result in details.colorCode, so this call changes the
    // item itself.
    val color = normalizeColorCode(details)

    // An empty section name draws nothing, which leaves the title as the first line.
    if (name.isNotEmpty()) {
        Text(
            text = name,
            color = Color(AndroidColor.parseColor(color)),
            fontSize = (12.dp).textSize,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFont.family()
        )
    }
}


@Composable
private fun NewsTitle(details: ContentDeclarationStruct,
              color: Color = colorResource(R.color.md_theme_onBackground)) {
    // A missing title shows as empty text, and long titles are cut at three lines.
    Text(
        text = details.contentTitle ?: "",
        color = color,
        fontSize = (16.dp).textSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFont.family(),
        maxLines = 3,
        )
}

@Composable
private fun NewsDate(context: Context?,
             details: ContentDeclarationStruct,
             color: Color = colorResource(R.color.md_theme_onBackground)) {
    // Without a context the date cannot be formatted, so no date line is drawn.
    if(context != null) {
        Text(
            text = formatDate(details, context),
            color = color,
            fontSize = (12.dp).textSize,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFont.family()
        )
    }
}

@Composable
private fun GridItem(context: Context?,
             details: ContentDeclarationStruct,
             contents: List<ContentDeclarationStruct>,
             click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit) {
    NewsCard(context, details, contents, click)
}

@Composable
private fun MediumAds(context: Context?, index: Int, size: Int,) {
    // The ad only follows the last item, and only when the list has at least two items. With five
    // items it appears after index 4; with one item, index 0 fails the first test and no ad is
    // shown.
    if(index > 0 && index == size -1 && context != null) {
        val value = context.resources.getString(R.string.gno_ad_medium_rectangle)
        advertisement(value)
    }
}

@Composable
private fun LazyGridPhone(context: Context,
                  contents: List<ContentDeclarationStruct>,
                  click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit) {
    Column {
        // Every item is composed at once inside a plain Column.
        contents.forEachIndexed { index, item ->
            Column {
                GridItem(context, item, contents, click)
                MediumAds(context, index, contents.size)
            }
        }
    }
}

@Composable
fun JustInGrid(context: Context?,
               justInViewModel: JustInViewModel?,
               click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit,
               header: @Composable () -> Unit) {
    // Nothing is drawn, not even the header, while the context, view model or state is null. The
    // same holds when the state carries an error, no data or an empty item list.
    context?.let {
        justInViewModel?.let { viewModel->
            val state by viewModel.justIn.observeAsState()
            state?.let { bookmarksState->
                if(bookmarksState.error == null && bookmarksState.data != null && bookmarksState.data!!.items.isEmpty().not()) {
                    Column {
                        header()
                        LazyGridPhone(context, bookmarksState.data!!.items , click)
                    }
                }
            }
        }
    }
}

private fun formatDate(details: ContentDeclarationStruct, context: Context): String {
    try {
        var format: DateFormat
        var date: Date?
        var dateStr = details.date

        // DateUtils.format produces the display text first, and details.date keeps the raw value
        // for the steps below.
        dateStr = DateUtils.format(context, dateStr, "yyyy-MM-dd hh:mm a")

        // If that text mentions day, month or year, the raw value is re-parsed as yyyy-MM-dd
        // HH:mm:ss and printed as MMM dd, yyyy h:mm a, so a time of 14:07:00 prints as 2:07 PM.
        if (dateStr.contains("day") || dateStr.contains("month") || dateStr.contains("year")) {

            format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            date = format.parse(details.date)
            format = SimpleDateFormat("MMM dd, yyyy h:mm a")
            dateStr = date?.let { format.format(it) }.toString()
        }
        return dateStr.toString()
    } catch (e: Exception) {
        // Any failure, including a raw date that does not match the parse pattern, is logged and
        // the unformatted date is shown as it is.
        AppLogger.error(details.javaClass.name, e.message)
        return details.date
    }
}

// Falls back to white when no colour is set, and swaps black for white on a dark theme.
private fun normalizeColorCode(contentDeclarations: ContentDeclarationStruct): String {

    var color = "#ffffff"

    // Both an empty string and the literal text null count as no colour.
    if (contentDeclarations.colorCode == "" || contentDeclarations.colorCode == "null") {
        contentDeclarations.colorCode = color
    } else {
        // A bare hex value gains its prefix, so ff0000 becomes #ff0000, the form that parseColor
        // in NewsKicker accepts.
        if (!contentDeclarations.colorCode.startsWith("#")) {
            contentDeclarations.colorCode = "#" + contentDeclarations.colorCode
        }

        // On a dark theme, any code containing 000000 is switched to white, so #000000 becomes
        // #ffffff. A null AppController.instance counts as not dark.
        if(AppController.instance?.let { ThemeUtils.isDarkTheme(it) } == true
            && contentDeclarations.colorCode.contains("000000")) {
            contentDeclarations.colorCode = "#ffffff"
        }
    }

    color = contentDeclarations.colorCode

    return color
}
