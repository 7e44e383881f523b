/*
 * Renders the latest-video list as a Compose column. LatestVideoGrid observes the view model's UI
 * state and, when there is no error and the LatestVideo response has items, draws the header and
 * then one card per item through LazyGridPhone. Each card shows a cropped thumbnail, then a
 * divider and kicker tinted with the item's normalized colour, then the title, then the date
 * joined to the byline. contentColor writes the normalized colour back onto the item, so later
 * reads see the stored value. Clicking a card hands both the item and the whole list to the
 * caller's callback.
 */
package com.eldera.eleksyon.jetpack_compose

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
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
import androidx.core.graphics.toColorInt

import com.eldera.eleksyon.R
import com.eldera.eleksyon.jetpack_compose.viewmodel.LatestVideo
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLogger
import com.eldera.eleksyon.utilities.DateUtils
import com.eldera.eleksyon.utilities.ThemeUtils

import java.text.SimpleDateFormat
import java.util.Locale

import fonts.appFontFamily
import viewmodels.LatestVideoViewModel

@Composable
private fun GridItem(
    context: Context?,
    item: ContentDeclarationStruct,
    items: List<ContentDeclarationStruct>,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit
) {
    // Passes the full list along with the item so the click callback can receive both.
    VideoCard(context, item, items, click)
}

@Composable
private fun VideoCard(
    context: Context?,
    contentDeclarationStruct: ContentDeclarationStruct,
    items: List<ContentDeclarationStruct>,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit
) {
    // clickable comes before padding, so the 10dp bottom gap between cards is also part of the
    // tappable area.
    Surface(
        color = colorResource(id = R.color.md_theme_background),
        border = null,
        elevation = 0.dp,
        modifier = Modifier
            .clickable(onClick = { click(contentDeclarationStruct, items) })
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
    ) {
        Column {
            Column {
                CoilComposer(
                    contentDeclarationStruct.getThumbnail("640_"),
                    null,
                    ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                )
                // contentColor runs here and again in NewsKicker. The second call sees the already
                // prefixed value and leaves it unchanged: "abc123" becomes "#abc123" on the first
                // call and stays that way.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp),
                    color = Color(contentColor(contentDeclarationStruct).toColorInt())
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                NewsKicker(contentDeclarationStruct = contentDeclarationStruct)
                NewsTitle(contentDeclarationStruct = contentDeclarationStruct)
                VideoDate(context = context, contentDeclarationStruct = contentDeclarationStruct)
            }
        }
    }
}


@Composable
private fun NewsKicker(contentDeclarationStruct: ContentDeclarationStruct) {
    // The !! throws if ssec_name is null. Locale.US keeps the upper-casing independent of the
    // device locale. An empty kicker draws no Text at all.
    val kicker: String = contentDeclarationStruct.ssec_name!!.uppercase(Locale.US)
    val contentColor: String = contentColor(contentDeclarationStruct)
    if(kicker.isNotEmpty()) {
        Text(
            text = kicker,
            color = Color(contentColor.toColorInt()),
            fontSize = dpToSp(12.dp),
            fontFamily = appFontFamily(),
            fontWeight = (FontWeight.Bold)
        )
    }

}

@Composable
private fun NewsTitle(contentDeclarationStruct: ContentDeclarationStruct, color: Color = colorResource(id = R.color.md_theme_onBackground)) {
    // A null title is shown as an empty string, clipped to at most three lines.
    Text(
        text = contentDeclarationStruct.contentTitle ?: "",
        color = color,
        fontSize = dpToSp(16.dp),
        fontFamily = appFontFamily(),
        fontWeight = (FontWeight.Bold),
        maxLines = 3
    )
}

@Composable
private fun VideoDate(context: Context?, contentDeclarationStruct: ContentDeclarationStruct, color: Color = colorResource(id = R.color.md_theme_onBackground)) {
    // Nothing is drawn without a context, because dateFormatted needs one for relative times. The
    // line is the date text followed directly by the byline, which begins with its own " | "
    // separator.
    if (context != null) {
        Text(
            text = "${dateFormatted(contentDeclarationStruct, context)}${byline(contentDeclarationStruct)}",
            color = color,
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Italic,
            fontFamily = appFontFamily()
        )
    }
}

/** Normalizes the item's colour code for the current theme, stores it back and returns it. */
private fun contentColor(data: ContentDeclarationStruct): String {
    // The literal text "null" is treated the same as an empty code.
    if (data.colorCode != "" && data.colorCode != "null") {
        if (!data.colorCode.contains("#")) {
            data.colorCode = "#${data.colorCode}"
        }
        val controller = AppController.getInstance()
        // Example in the dark theme: "000000" is first prefixed to "#000000", then matched and
        // replaced by "#ffffff" so it stays visible on the background.
        if (controller != null && ThemeUtils.isDark(controller) && data.colorCode.contains("000000")) {
            data.colorCode = "#ffffff"
        }
    } else {
        val controller = AppController.getInstance()
        // An absent colour becomes "#ffffff" in the dark theme and "#000000" otherwise.
        data.colorCode = if (controller != null && ThemeUtils.isDark(controller)) "#ffffff" else "#000000"
    }

    return data.colorCode
}

@Composable
private fun LazyGridPhone(
    context: Context,
    items: List<ContentDeclarationStruct>,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit
) {
    // Every item is composed at once in a plain Column. Each item is followed by an ad slot, which
    // MediumAds fills only for the last item.
    Column {
        items.forEachIndexed { index, item ->
            Column {
                GridItem(context, item, items, click)
                MediumAds(context, index, items.size)
            }
        }
    }
}

/** Shows a medium rectangle ad after the last item of a list with more than one item. */
@Composable
private fun MediumAds(context: Context?, index: Int, size: Int) {
    // With size 5, the ad appears only after index 4. With size 1, index 0 fails the index > 0
    // test, so no ad is shown.
    if (index > 0 && index == size - 1 && context != null) {
        AdvertisementComposeView(
            context.resources.getString(R.string.gno_ad_medium_rectangle)
        )
    }
}

@Composable
fun LatestVideoGrid(
    context: Context?,
    latestVideoViewModel: LatestVideoViewModel?,
    click: (ContentDeclarationStruct, List<ContentDeclarationStruct>) -> Unit,
    header: @Composable () -> Unit
) {
    if (context != null) {
        if (latestVideoViewModel != null) {
            // observeAsState yields null until the LiveData emits, so nothing is drawn before the
            // first state. The response is cast to LatestVideo, which throws if it holds another
            // type.
            val lazyState by latestVideoViewModel.getmUIState().observeAsState()
            lazyState?.let { state ->
                if (state.error == null && state.response != null &&
                    (state.response as LatestVideo).items.isNotEmpty()
                ) {
                    Column {
                        header()
                        LazyGridPhone(
                            context, (state.response as LatestVideo).items,
                            click
                        )
                    }
                }
            }
        }
    }
}

@SuppressLint("SimpleDateFormat")
private fun dateFormatted(data: ContentDeclarationStruct, context: Context): String? {

    try {
        val date = data.date
        val parsedDate = DateUtils.convertStringToDate("yyyy-MM-dd HH:mm:ss", date)
        if (parsedDate != null) {
            val formatted = when {
                // Dates lying weeks ahead of now get an absolute "MMM dd, yyyy hh:mm a" text. All
                // other dates get a relative text from formatTimeDifference.
                DateUtils.isDateBeyondCurrentDateByAnyWeeks(parsedDate) -> DateUtils.formatFutureDateTime(
                    parsedDate,
                    "MMM dd, yyyy hh:mm a"
                )
                else -> DateUtils.formatTimeDifference(context, date, "yyyy-MM-dd HH:mm:ss")
            }
            // Relative texts without "day", "month" or "year", such as a span of hours, are
            // returned as they are.
            if (!formatted.contains("day") && !formatted.contains("month") && !formatted.contains("year")) {
                return formatted
            }
            // Relative texts of a day or more are replaced by the full date
            val fullDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
            // Here the hour has no leading zero, so 14:07:00 renders as 2:07 PM.
            val formattedDate = SimpleDateFormat("MMM dd, yyyy h:mm a")
            return fullDate?.let { formattedDate.format(it) }.toString()
        }
    } catch (e: Exception) {
        // Any failure is logged with the data class name as the tag, and the raw date string is
        // returned instead.
        AppLogger.error(data.javaClass.name, e.message)
    }
    // Also reached when convertStringToDate returns null, so unparseable dates show unchanged.
    return data.date
}

private fun byline(data: ContentDeclarationStruct): String {
    // Only an empty string counts as absent. Example: show "S" with an empty reporter gives " |
    // S", both present gives " | S, R", and both empty gives "".
    val noShowName = data.show_name == ""
    val noReporter = data.reporter == ""
    return if (!noShowName && !noReporter) {
        " | ${data.show_name}, ${data.reporter}"
    } else if (noReporter && !noShowName) {
        " | ${data.show_name}"
    } else if (!noReporter) {
        " | ${data.reporter}"
    } else {
        ""
    }
}
