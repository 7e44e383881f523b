/*
 * Renders a list of trending news cards from the trending LiveData of a view model. TrendingGrid
 * observes that state and draws the header and the list only when there is no error and at least
 * one item. LazyGridPhone turns each item into a card with a kicker, a title and a date; only the
 * first card gets a thumbnail. The item's section name and color code supply the kicker, and
 * parseDate supplies the date text. normalizeColorCode writes the corrected color back into the
 * item it reads.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context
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
import com.eldera.eleksyon.jetpack_compose.viewmodel.Trending
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLogger
import com.eldera.eleksyon.utilities.DateUtils
import com.eldera.eleksyon.utilities.ThemeUtils
import theme.appFontFamily
import viewmodels.TrendingViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

// Shows a medium rectangle ad after the last item of a list with more than one item.
@Composable
private fun MediumAds(context: Context?, index: Int, size: Int) {
    // The index > 0 check keeps a one-item list ad-free, because there index 0 is also size - 1;
    // with three items only index 2 adds the ad.
    if (index > 0 && index == size - 1 && context != null) {
        val adUnit = context.resources.getString(R.string.gno_ad_medium_rectangle)
        AdvertisementBanner(adUnit)
    }
}

@Composable
private fun NewsCard(
    context: Context?,
    contentDeclarationStruct: ContentDeclarationStruct,
    items: List<ContentDeclarationStruct>,
    showThumbnail: Boolean,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit
) {
    val backgroundColor = colorResource(R.color.md_theme_background)
    // The click handler gets the whole list as well as the tapped item, so it can work with the
    // item's neighbours.
    Card(
        modifier = Modifier.clickable { click(contentDeclarationStruct, items) },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // LazyGridPhone passes true only for index 0, so later cards show text alone.
            if (showThumbnail) {
                CoilImage(
                    contentDeclarationStruct.getThumbnail("320_"),
                    null,
                    ContentScale.Crop,
                    modifier = Modifier.size(120.dp, 100.dp)
                )
            }
            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
                NewsKicker(contentDeclarationStruct)
                NewsTitle(contentDeclarationStruct)
                NewsDate(context, contentDeclarationStruct)
            }
        }
    }
}

@Composable
private fun LazyGridPhone(
    context: Context?,
    items: List<ContentDeclarationStruct>,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit
) {
    Column {
        // Every item is composed at once in a plain Column; each card and its possible ad are
        // grouped in an inner Column.
        for (index in items.indices) {
            Column {
                GridItem(context, items[index], items, index == 0, click)
                MediumAds(context, index, items.size)
            }
        }
    }
}

@Composable
private fun GridItem(
    context: Context?,
    item: ContentDeclarationStruct,
    items: List<ContentDeclarationStruct>,
    showThumbnail: Boolean,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit
) {
    NewsCard(context, item, items, showThumbnail, click)
}

@Composable
private fun NewsTitle(
    contentDeclarationStruct: ContentDeclarationStruct,
    color: Color = colorResource(R.color.md_theme_onBackground)
) {
    // A null title becomes an empty Text, so the card keeps its layout.
    val title = contentDeclarationStruct.contentTitle ?: ""
    Text(
        text = title,
        color = color,
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        maxLines = 3
    )
}

@Composable
private fun NewsDate(
    context: Context?,
    contentDeclarationStruct: ContentDeclarationStruct,
    color: Color = colorResource(R.color.md_theme_onBackground)
) {
    // Without a context no date row is drawn, since parseDate needs one for relative times.
    if (context != null) {
        val date = parseDate(contentDeclarationStruct, context)
        Text(
            text = date,
            color = color,
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Italic,
            fontFamily = appFontFamily
        )
    }
}

@Composable
fun TrendingGrid(
    context: Context?,
    trendingViewModel: TrendingViewModel?,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit,
    header: @Composable () -> Unit
) {
    if (context != null) {
        if (trendingViewModel != null) {
            // observeAsState recomposes this function on each new LiveData value and is null
            // before the first one, in which case nothing is drawn.
            val trendingState by trendingViewModel.trending.observeAsState()
            trendingState?.let { state ->
                if (state.error == null && state.data != null && (state.data as Trending).items.isNotEmpty()) {
                    Column {
                        header()
                        LazyGridPhone(context, (state.data as Trending).items, click)
                    }
                }
            }
        }
    }
}

/**
 * Expects the item date as "yyyy-MM-dd HH:mm:ss". DateUtils chooses between a relative string and
 * a full date, and relative strings in days, months or years are swapped for the full date. For
 * example, "5 minutes ago" is returned as is, but "2 days ago" contains "day" and is reformatted
 * as "MMM dd, yyyy h:mm a". If the date does not parse, or an exception is thrown, the raw date
 * string is returned.
 */
private fun parseDate(contentDeclarationStruct: ContentDeclarationStruct, context: Context): String {
    try {
        val date = contentDeclarationStruct.getDate()
        val parsedDate = DateUtils.stringToDate("yyyy-MM-dd HH:mm:ss", date)
        if (parsedDate != null) {
            val displayDate = if (!DateUtils.shouldShowFullDate(parsedDate)) {
                DateUtils.getTimeAgo(context, date, "yyyy-MM-dd HH:mm:ss")
            } else {
                DateUtils.formatDate(parsedDate, "MMM dd, yyyy hh:mm a")
            }
            var formattedDate: String? = null
            // These checks match English words, so they only spot relative text that contains
            // these substrings.
            if (!displayDate.contains("day") && !displayDate.contains("month") && !displayDate.contains("year")) {
                return displayDate
            }
            // Relative texts in days, months or years are replaced by the full date
            val fullDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
            val format: DateFormat = SimpleDateFormat("MMM dd, yyyy h:mm a")
            if (fullDate != null) {
                formattedDate = format.format(fullDate)
            }
            return formattedDate.toString()
        }
    } catch (e: Exception) {
        // The error is logged under the struct's class name, and control falls through to the raw
        // date below.
        AppLogger.error(contentDeclarationStruct.javaClass.name, e.message)
    }
    return contentDeclarationStruct.getDate()
}

@Composable
private fun NewsKicker(contentDeclarationStruct: ContentDeclarationStruct) {
    // The !! throws if ssec_name is null; Locale.US keeps the upper-casing the same on every
    // device locale.
    val kicker: String = contentDeclarationStruct.ssec_name!!.uppercase(Locale.US)
    // This runs before the length check, so the item's color code is normalized even when no
    // kicker is shown.
    val colorCode: String = normalizeColorCode(contentDeclarationStruct)
    if (kicker.length > 0) {
        Text(
            text = kicker,
            color = Color(android.graphics.Color.parseColor(colorCode)),
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }
}

// Falls back to white when no color is set, and turns black into white in dark mode.
private fun normalizeColorCode(data: ContentDeclarationStruct): String {
    val colorCode = data.getColorCode()
    // Both the empty string and the literal text "null" count as no color.
    if ((colorCode == "" || colorCode == "null")) {
        data.setColorCode("#ffffff")
    } else {
        if (!data.getColorCode().startsWith("#")) {
            // Adds the missing prefix, so "ff0000" becomes "#ff0000".
            data.setColorCode("#" + data.getColorCode())
        }
        val controller: AppController? = AppController.getInstance()
        // The substring test turns "#000000", and also an alpha form such as "#ff000000", into
        // white in dark mode.
        if (controller != null && ThemeUtils.isDarkMode(controller) && data.getColorCode().contains("000000")) {
            data.setColorCode("#ffffff")
        }
    }
    return data.getColorCode()
}
