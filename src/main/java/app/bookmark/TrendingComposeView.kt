/*
 * Renders a trending news list from a view model's LiveData as a column of cards, with an ad after
 * the last item and only the first card showing a thumbnail. TrendingGrid observes the state and
 * hands the item list to LazyGridPhone, which builds one NewsCard per item through GridItem. Each
 * card composes its kicker, title and date, with formatNewsDate and ensureHexColor supplying the
 * date text and the kicker color. A tap passes the tapped item and the whole list to the caller's
 * click callback.
 */
package app.bookmark

import android.annotation.SuppressLint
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
import androidx.core.graphics.toColorInt
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.PrettyTimeUtil
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.google.android.gms.common.util.DeviceProperties
import java.text.SimpleDateFormat
import java.util.Locale
import app.selritia.SelriTiaStatus
import app.content.ContentDeclaration
import theme.appFontFamily
import app.viewmodel.TrendingViewModel
import app.bookmark.AdLeaderboard as LeaderboardAd
import app.bookmark.AdMediumRectangle as MediumRectangleAd

@Composable
fun TrendingGrid(
    context: Context?,
    trendingViewModel: TrendingViewModel?,
    click: (item: ContentDeclaration, imageList: List<ContentDeclaration>) -> Unit,
    header: @Composable () -> Unit
) {
    if (context != null && trendingViewModel != null) {
        // observeAsState recomposes this function each time the LiveData emits, so the branches
        // below are re-evaluated on every update.
        val trendingState by trendingViewModel.getTrending().observeAsState()
        val mAllTrending = trendingState

        // Check the error
        when {
            mAllTrending == null -> {}
            mAllTrending.failure != null -> {}
            mAllTrending.value == null -> {}
            else -> {
                // The header is shown only together with at least one item, so an empty result
                // leaves the screen blank.
                if (!mAllTrending.value.values.isEmpty()) {
                    Column {
                        // Header
                        header()
                        LazyGridPhone(context, mAllTrending.value.values, click)
                    }
                }
            }
        }
    }
}

// Formats the item's date; relative results in days, months or years are shown as an absolute timestamp.
@SuppressLint("SimpleDateFormat")
private fun formatNewsDate(item: ContentDeclaration, context: Context?): String {
    try {
        val date = item.date
        // A null parse result skips all formatting and falls through to returning the raw date
        // string.
        val d = PrettyTimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", date)
        if (d != null) {
            val formattedDate: String
            // Only when isRelativeDate says false is the pretty-time formatter used, and it is the
            // only path that uses context.
            if (!PrettyTimeUtil.isRelativeDate(d)) formattedDate = PrettyTimeUtil.formatPrettyTime(
                context!!, date, "yyyy-MM-dd HH:mm:ss"
            )
            else formattedDate = PrettyTimeUtil.formatDate(
                d,
                "MMM dd, yyyy hh:mm a"
            )
            // Matches substrings of the formatted text, for example "3 days ago", which is then
            // re-parsed from the raw string and shown as e.g. "Mar 05, 2024 4:07 PM".
            if (formattedDate.contains("day") ||
                formattedDate.contains("month") ||
                formattedDate.contains("year")
            )
                return "${SimpleDateFormat("MMM dd, yyyy h:mm a").format(
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                        date
                    )
                )}"
            return formattedDate
        }
    } catch (e: Exception){
        // Any parse or formatting exception is logged under the item's class name and the raw date
        // is returned unchanged.
        AppLog.error(item::class.java.name, e.message)
    }
    return item.date
}

// Normalises the item's color code to a "#"-prefixed hex string, falling back to white.
fun ensureHexColor(item: ContentDeclaration): String{
    // Both the empty string and the literal text "null" count as a missing color.
    if( item.colorCode != ""
        && item.colorCode != "null" ){

        // Correct color code
        if( !item.colorCode.startsWith("#") ){
            // The correction is written back into the item, so later calls see the "#" already
            // present; e.g. "1a2b3c" becomes "#1a2b3c".
            item.colorCode = "#${item.colorCode}"
        }

        // Dark Theme
        AppController.getInstance()?.let { appController ->
            if( appController.isDarkThemeEnabled && item.colorCode.contains("000000") ){
                item.colorCode = "#ffffff"
            }
        }

    }else{
        // Replace a missing color code with white
        item.colorCode = "#ffffff"
    }

    // Returns the item's field after the changes above, never a separate copy.
    return item.colorCode
}

@Composable
fun GridItem(
    context: Context,
    item: ContentDeclaration,
    imageList: List<ContentDeclaration>,
    showImage: Boolean,
    click: (item: ContentDeclaration, imageList: List<ContentDeclaration>) -> Unit
) {
    // Pure pass-through that keeps the grid code independent of the card layout.
    NewsCard(context, item, imageList, showImage, click)
}

@Composable
fun LazyGridPhone(
    context: Context,
    items: List<ContentDeclaration>,
    click: (item: ContentDeclaration, imageList: List<ContentDeclaration>) -> Unit
) {
    // Every item is composed at once in a plain Column rather than a lazy list.
    Column {
        items.indices.forEach { index ->
            Column {

                // News Item
                GridItem(context, items[index], items, (index == 0), click)

                // Ads
                MediumAds(context, index, items.size)

            }
        }
    }
}

// Shows an ad after the last item when the list has more than one item.
@SuppressLint("VisibleForTests")
@Composable
fun MediumAds(context: Context?, i: Int, count: Int){
    // For 5 items only index 4 gets an ad; for 1 item index 0 fails i > 0, so no ad.
    if (i > 0 && i == count - 1) {

        if (context != null ){

            // Tablets get the leaderboard unit and other devices the medium rectangle, each with
            // its own ad unit id from resources.
            if (DeviceProperties.isTablet(context)) {
                val adUnitId = context.resources.getString(R.string.gno_ad_leaderboard)
                LeaderboardAd(
                    adUnitId
                )
            } else {
                val adUnitId = context.resources.getString(R.string.gno_ad_medium_rectangle)
                MediumRectangleAd(
                    adUnitId
                )
            }

        }
    }
}

@Composable
fun NewsCard(
    context: Context,
    item: ContentDeclaration,
    imageList: List<ContentDeclaration>,
    showImage: Boolean,
    click: (item: ContentDeclaration, imageList: List<ContentDeclaration>) -> Unit
) {

    Card(
        backgroundColor = colorResource(R.color.md_theme_background),
        modifier = Modifier.clickable {
            // The whole card is the click target and reports the item together with the list it
            // came from.
            click(item, imageList)
        },
        elevation = 0.dp
    ) {

        // News Card
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
        ) {

            // News Thumbnail
            if (showImage) {
                // Fixed 120×100 dp box with crop scaling, so thumbnails of any aspect ratio take
                // the same space.
                SubAsyncImage(
                    item.buildThumbnailUrl("320_"),
                    null,
                    ContentScale.Crop,
                    0f,
                    Modifier.size(120.dp, 100.dp)
                )
            }
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 10.dp,
                        vertical = 0.dp
                    )
            ) {

                // The status row appears only for items that carry this data.
                item.selriTiaData?.let { selriTiaData ->
                    SelriTiaStatus(selriTiaData)
                }

                // News Kicker
                NewsKicker(item)

                // News Title
                NewsTitle(item)

                // News Date
                NewsDate(context, item)
            }
        }
    }

}

@Composable
private fun NewsDate(
    context: Context?,
    item: ContentDeclaration,
    color: Color = colorResource(R.color.md_theme_onBackground),
) {
    // A null context renders no date at all, since formatNewsDate may need it for relative times.
    if (context != null) {
        Text(
            text = formatNewsDate(item, context).uppercase(),
            color = color,
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Italic,
            fontFamily = appFontFamily()
        )
    }

}

@Composable
private fun NewsKicker(item: ContentDeclaration) {
    val articleKickerStr = item.secNameValue;
    if (articleKickerStr != null) {

        val articleKickerColor =
            if (articleKickerStr.uppercase(Locale.US).equals("weather", true)) {
                colorResource(R.color.color_weather)
            } else {
                // Goes through ensureHexColor, which also updates the item's colorCode, before
                // parsing the hex string into a Color.
                Color(ensureHexColor(item).toColorInt())
            }

        // An empty section name still passes the null check, so this second check keeps an empty
        // Text out of the layout.
        if (articleKickerStr.uppercase(Locale.US).isNotEmpty()) {
            Text(
                text = articleKickerStr.uppercase(Locale.US),
                color = articleKickerColor,
                fontSize = dpToSp(
                    12.dp
                ),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily()
            )
        }
    }

}

@Composable
private fun NewsTitle(
    item: ContentDeclaration,
    color: Color = colorResource(R.color.md_theme_onBackground)
) {
    // A null title becomes an empty line rather than skipping the Text, so the card layout stays
    // the same.
    val title: String = item.title ?: ""
    Text(
        text = title,
        color = color,
        fontSize = dpToSp(
            16.dp
        ),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily(),
        maxLines = 3,
    )
}
