/*
 * Builds the Compose list of news cards for the just-in feed. JustInGrid observes the view model's
 * LiveData state. Once that state holds a non-empty item list and no failure, it draws the header
 * and hands the list to LazyGridPhone, which stacks one NewsCard per item with an Ads slot after
 * each. Each card shows a cropped thumbnail beside an optional status, a kicker, the title and a
 * date. Clicking a card passes that item and the whole list to the caller's callback.
 * normalizeColor also writes its result back into the item it reads.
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
import app.content.ContentDeclaration
import app.selritia.SelriTiaStatus
import app.theme.appFontFamily
import app.viewmodel.JustInViewModel
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.PrettyTimeUtil
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import com.eldera.selritia.SelriTiaData
import com.google.android.gms.common.util.DeviceProperties
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
private fun NewsTitle(
    content: ContentDeclaration,
    color: Color = colorResource(id = R.color.md_theme_onBackground)
) {
    // A null title is drawn as an empty Text rather than skipped, so the card layout keeps its
    // title row.
    val title = content.title ?: ""
    return Text(
        text = title,
        color = color,
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        maxLines = 3,
    )
}

@SuppressLint("SimpleDateFormat")
fun formatNewsDate(content: ContentDeclaration, context: Context): String {
    return try {
        // The relative text decides the format. Anything containing "day", "month" or "year", such
        // as "3 days ago", switches to an absolute date. Shorter spans like minutes or hours are
        // shown as returned.
        val formattedDate =
            PrettyTimeUtil.formatPrettyTime(context, content.date, "yyyy-MM-dd hh:mm a")
        if (formattedDate.contains("day") || formattedDate.contains("month") || formattedDate.contains(
                "year"
            )
        ) {
            // The absolute branch re-parses the raw date string and prints it in the "MMM dd, yyyy
            // h:mm a" form.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val convertedDate = formatter.parse(content.date)
            val output = SimpleDateFormat("MMM dd, yyyy h:mm a")
            convertedDate?.let { output.format(it) }.toString()
        } else {
            formattedDate
        }
    } catch (e: Exception) {
        // On any parse or formatting exception, the raw content.date string is shown unchanged.
        AppLog.error(content::class.java.name, e.message)
        content.date
    }
}

// Makes sure the color code starts with '#', using white when it is missing or black in dark mode.
fun normalizeColor(content: ContentDeclaration): String {
    // The literal text "null" is treated the same as an empty code and becomes white.
    if (content.colorCode == "" || content.colorCode == "null") {
        content.colorCode = "#ffffff"
    } else {
        // For example, "1a2b3c" is stored back as "#1a2b3c", so later calls see the prefixed
        // value.
        if (!content.colorCode.startsWith("#")) {
            content.colorCode = "#${content.colorCode}"
        }

        AppController.getInstance()?.let {
            // In dark theme, a code containing "000000" is replaced by white, so "#000000" turns
            // into "#ffffff".
            if (isDarkThemeEnabled(it) && content.colorCode.contains("000000"))
                content.colorCode = "#ffffff"
        }
    }
    return content.colorCode
}


// Shows an ad below the last item of the list.
@SuppressLint("VisibleForTests")
@Composable
fun Ads(context: Context?, position: Int, size: Int) {
    // The ad is drawn only after the last index, and only if that index is above zero. A list of 5
    // gets one ad under index 4, while a single-item list gets none.
    if (position > 0 && position == size - 1) {
        if (context != null) {
            if (DeviceProperties.isTablet(context)) {
                AdLeaderboard(context.resources.getString(R.string.gno_ad_leaderboard))
            } else {
                AdMediumRectangle(context.resources.getString(R.string.gno_ad_medium_rectangle))
            }
        }
    }
}

@Composable
fun GridItem(
    context: Context,
    item: ContentDeclaration,
    newsList: List<ContentDeclaration>,
    onClick: (ContentDeclaration?, List<ContentDeclaration?>?) -> Unit,
) {
    NewsCard(context, item, newsList, onClick)
}

@Composable
fun JustInGrid(
    context: Context?,
    justInViewModel: JustInViewModel?,
    click: (ContentDeclaration?, List<ContentDeclaration?>?) -> Unit,
    header: @Composable () -> Unit
) {
    // Nothing is drawn until the context and view model exist and the LiveData has emitted a
    // state.
    if (context == null || justInViewModel == null) return
    val justInState by justInViewModel.uiState.observeAsState()
    val uiState = justInState ?: return

    // A failure or an empty item list hides the header as well as the items.
    if (uiState.failure == null && uiState.value?.items != null) {
        val newsList = uiState.value?.items ?: return
        if (newsList.isNotEmpty()) {
            Column(modifier = Modifier) {
                header()
                LazyGridPhone(context, newsList, click)
            }
        }
    }
}

@Composable
fun LazyGridPhone(
    context: Context,
    newslist: List<ContentDeclaration>,
    onClick: (ContentDeclaration?, List<ContentDeclaration?>?) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        // Every item is composed at once inside a plain Column, and each is paired with its own
        // Ads call.
        for (index in newslist.indices) {
            Column(modifier = Modifier) {
                GridItem(context, newslist[index], newslist, onClick)
                Ads(context, index, newslist.size)
            }
        }
    }
}


@Composable
fun NewsCard(
    context: Context,
    content: ContentDeclaration,
    newsList: List<ContentDeclaration>,
    onClick: (ContentDeclaration, List<ContentDeclaration?>) -> Unit,
) {
    // The whole card is the click target. It hands the caller the clicked item and the full list
    // it came from.
    Card(
        modifier = Modifier.clickable { onClick(content, newsList) },
        backgroundColor = colorResource(id = R.color.md_theme_background),
        elevation = 0.dp,
    ) {
        newsCardContent(content, context)
    }
}

@Composable
private fun newsCardContent(
    content: ContentDeclaration,
    context: Context,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
    ) {
        // The thumbnail is cropped to a fixed 120 by 100 dp box.
        SubAsyncImage(
            model = content.buildThumbnailUrl("320_"),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(120.dp, 100.dp),
        )
        Column(
            modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 0.dp, bottom = 0.dp)
        ) {
            // The live blog status appears only when selriTiaData is present.
            content.selriTiaData?.apply {
                SelriTiaStatus(this)
            }
            // The card's text column is drawn top-down in this order: status, kicker, title, date.
            NewsKicker(content)
            NewsTitle(content)
            NewsDate(context, content)
        }
    }
}

@Composable
private fun NewsDate(
    context: Context?,
    content: ContentDeclaration,
    color: Color = colorResource(id = R.color.md_theme_onBackground)
) {
    if (context != null) {
        val date = formatNewsDate(content, context)
        Text(
            text = date.uppercase(Locale.ROOT),
            color = color,
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Italic,
            fontFamily = appFontFamily,
        )
    }
}

@Composable
private fun NewsKicker(
    content: ContentDeclaration,
) {
    // A null section name draws no kicker at all.
    val kicker: String = content.secNameValue?.uppercase(Locale.US) ?: return
    // A section name beginning with "weather" uses a fixed resource color instead of the item's
    // own color code.
    val color = if (kicker.startsWith("weather", ignoreCase = true)) {
        colorResource(id = R.color.color_weather)
    } else {
        // The color is resolved before the emptiness check, so normalizeColor updates the item's
        // colorCode even when no kicker text is drawn.
        Color(android.graphics.Color.parseColor(normalizeColor(content)))
    }

    if (kicker.isNotEmpty()) {
        Text(
            text = kicker,
            color = color,
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
    }
}
