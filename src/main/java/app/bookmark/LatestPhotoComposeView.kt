/*
 * Renders a vertical list of photo cards from a view model's observed photo resource, followed by
 * one ad sized for the device. PhotoGrid draws nothing until the context, the view model and a
 * successful, non-empty resource are all present, then passes the items to LazyGridPhone, which
 * emits one PhotoCard per item. Each card shows a cropped thumbnail, a colored strip, the kicker,
 * the title and a date line. The kicker color comes from resolveKickerColor, which writes its
 * result back into the item's colorCode, so later calls for the same item see the already
 * normalised value.
 */
package app.bookmark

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
import app.content.ContentDeclaration
import app.theme.newsFontFamily
import app.viewmodel.LatestPhotoViewModel
import app.bookmark.AdLeaderboard as leaderboardAd
import app.bookmark.AdMediumRectangle as mediumRectangleAd
import coil.compose.AsyncImage
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.PrettyTimeUtil
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.google.android.gms.common.util.DeviceProperties
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun PhotoGrid(context: Context?, viewModel: LatestPhotoViewModel?, click: (ContentDeclaration) -> Unit, header: @Composable () -> Unit) {
    context?.let {
        viewModel?.let {
            // observeAsState recomposes this function on each LiveData update and yields null
            // before the first value, so nothing is drawn until data arrives.
            val items by viewModel.photos.observeAsState()
            items?.let { resource ->
                if (resource.failure == null) {
                    val photos = resource.value
                    // A null value or an empty list shows neither the header nor the ad.
                    if (photos != null && photos.items.isNotEmpty()) {
                        Column {
                            header()
                            LazyGridPhone(context, photos.items, click)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns the pretty text only when it contains none of "day", "month" or "year". Otherwise it
 * reparses the date and formats it with "MMM dd, yyyy h:mm a", so "2 days ago" becomes a full
 * month, day, year and time. An unparseable date, or any exception (which is logged), returns the
 * raw item.date.
 */
@SuppressLint("SimpleDateFormat")
fun formatPhotoDate(item: ContentDeclaration, context: Context): String {
    try {
        val date = item.date
        val latestPhotoDate = PrettyTimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", date)
        if (latestPhotoDate != null) {
            val prettyDate = if (!PrettyTimeUtil.isRelativeDate(latestPhotoDate)) {
                PrettyTimeUtil.formatPrettyTime(context, date, "yyyy-MM-dd HH:mm:ss")
            } else {
                PrettyTimeUtil.formatDate(latestPhotoDate, "MMM dd, yyyy hh:mm a")
            }
            // relative times counted in days, months or years fall back to the full date
            if (!prettyDate.contains("day") && !prettyDate.contains("month") && !prettyDate.contains("year")) {
                return prettyDate
            }
            val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
            val format: DateFormat = SimpleDateFormat("MMM dd, yyyy h:mm a")
            return parsedDate?.let { format.format(it) }.toString()
        }
    } catch (ex: Exception) {
        AppLog.error(item.javaClass.name, ex.message)
    }
    return item.date
}

/**
 * Builds the location tail of the date line: both names give " | show, sec", only one gives " |
 * name", and both empty gives "".
 */
fun locationSuffix(item: ContentDeclaration): String {
    val emptyShowName = item.showName == ""
    val emptySecName = item.secName == ""
    if (!emptyShowName && !emptySecName) return " | ${item.showName}, ${item.secName}"
    if (emptySecName && !emptyShowName) return " | ${item.showName}"
    if (!emptySecName) return " | ${item.secName}"
    return ""
}

/**
 * Normalises colorCode in place and returns it. Empty or the literal text "null" falls back to
 * black, or white in dark theme. A code without "#" gains one, so "1a2b3c" becomes "#1a2b3c". In
 * dark theme, any code containing "000000" is swapped to white so it stays visible.
 */
fun resolveKickerColor(item: ContentDeclaration): String {
    if (item.colorCode != "" && item.colorCode != "null") {
        if (!item.colorCode.startsWith("#")) {
            item.colorCode = "#${item.colorCode}"
        }
        // if dark switch black to white color to make it visible
        val controller = AppController.getInstance()
        if (controller != null && controller.isDarkThemeEnabled() && item.colorCode.contains("000000")) {
            item.colorCode = "#ffffff"
        }
    } else {
        val controller = AppController.getInstance()
        item.colorCode = if (controller != null && controller.isDarkThemeEnabled()) "#ffffff" else "#000000"
    }
    return item.colorCode
}

@Composable
fun LazyGridPhone(context: Context, items: List<ContentDeclaration>, click: (ContentDeclaration) -> Unit) {
    Column {
        for (i in items.indices) {
            Column {
                GridItem(context, items[i], click)
            }
        }
        // Exactly one ad follows the whole list, not one per item.
        MediumAds(context = context)
    }
}

@Composable
fun GridItem(context: Context, item: ContentDeclaration, click: (ContentDeclaration) -> Unit) {
    PhotoCard(context, item, click)
}

@Composable
fun MediumAds(context: Context?) {
    context?.let {
        // Tablets get the leaderboard ad and other devices the medium rectangle, each with its ad
        // unit id read from string resources.
        if (DeviceProperties.isTablet(context)) {
            leaderboardAd(context.resources.getString(R.string.gno_ad_leaderboard))
        } else {
            mediumRectangleAd(context.resources.getString(R.string.gno_ad_medium_rectangle))
        }
    }
}

@Composable
fun PhotoCard(context: Context, item: ContentDeclaration, click: (ContentDeclaration) -> Unit) {
    Surface(
        modifier = Modifier
            .clickable {
                click(item)
            }
            .padding(bottom = 10.dp),
        color = colorResource(id = R.color.md_theme_background),
        elevation = 0.dp
    ) {
        Column {
            Column {
                // Loads the thumbnail variant selected by the "640_" argument and crops it to fill
                // the card width.
                AsyncImage(
                    model = item.buildThumbnailUrl("640_"),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop )

                // A 5dp strip in the resolved kicker color, which is the same value NewsKicker
                // uses for its text.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp),
                    color = Color(resolveKickerColor(item).toColorInt())
                )
            }

            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
                NewsKicker(item)
                NewsTitle(item)
                PhotoDate(context, item)
            }
        }
    }
}

@Composable
private fun NewsKicker(item: ContentDeclaration) {
    // Requires a non-null subsecName; a null value throws here. Uppercasing uses Locale.US so the
    // result does not depend on the device language.
    val subsecName = item.subsecName!!.uppercase(Locale.US)
    // The resolved color is written back to item.colorCode.
    val colorCode = resolveKickerColor(item)
    // A blank subsection draws no kicker, but the color has still been resolved and stored on the
    // item.
    if (subsecName.isNotEmpty()) {
        Text(
            text = subsecName,
            color = Color(colorCode.toColorInt()),
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = newsFontFamily()
        )
    }
}

@Composable
private fun NewsTitle(item: ContentDeclaration, color: androidx.compose.ui.graphics.Color = colorResource(id = R.color.md_theme_onBackground)) {
    // A null title renders as empty text, and long titles are cut off at three lines.
    Text(
        text = item.title ?: "",
        color = color,
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = newsFontFamily(),
        maxLines = 3
    )
}

@Composable
fun PhotoDate(context: Context?, item: ContentDeclaration, color: androidx.compose.ui.graphics.Color = colorResource(id = R.color.md_theme_onBackground)) {
    context?.let {
        // The whole date is uppercased, so a month such as "Mar" shows as "MAR". The location
        // suffix is appended after uppercasing and keeps its original case.
        val date = formatPhotoDate(item, context).uppercase(Locale.ROOT)
        val localDate = "$date${locationSuffix(item)}"

        Text(
            text = localDate,
            color = color,
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Normal,
            fontFamily = newsFontFamily()
        )
    }
}
