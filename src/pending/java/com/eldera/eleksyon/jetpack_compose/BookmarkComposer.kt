/*
 * Shows a vertically scrolling list of bookmarked articles taken from a view model's observed
 * state. BookmarkGrid observes BookmarksState and hands the items to LazyGridPhone only when there
 * is no error and at least one item. LazyGridPhone stacks one BookmarkCard per item. Each card
 * works out a kicker colour from shared preferences, then places the image beside the kicker,
 * title, teaser and date, and reports taps through the click callback.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context
import android.graphics.Color
import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.ThemeUtils
import model.Favorite
import compose.BookmarksState
import compose.BookmarksViewModel
import theme.appFontFamily

@Composable
private fun BookmarkCard(context: Context, favorite: Favorite, click: (Favorite) -> Unit) {

    // The kicker colour is stored per bookmark under the key id + "-colorCode". A missing key
    // gives "", and both "" and the literal text "null" fall through to the grey #666666.
    val sharedPreferences = context.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
    var kickerColorCode = sharedPreferences.getString(favorite.id + "-colorCode", "")!!
    if(kickerColorCode != "" && kickerColorCode != "null") {
        // Color.parseColor below needs a leading '#', so a stored value such as "FF0000" becomes
        // "#FF0000".
        if(!kickerColorCode.startsWith("#")) {
            kickerColorCode = "#$kickerColorCode"
        }

        val activity = AppController.instance
        // If AppController.instance is null, the dark-theme check is skipped and the stored colour
        // is kept. In a dark theme, any code containing "000000" (for example "#000000") is
        // replaced with "#666666".
        if(activity != null && ThemeUtils.isDarkTheme(activity)) { //if dark theme
            if(kickerColorCode.contains("000000")) {
                kickerColorCode = "#666666"
            }
        }
    } else {
        kickerColorCode = "#666666"
    }

    Surface(
        modifier = Modifier.clickable {
            // The tap hands the whole Favorite back to the caller. Navigation or other handling is
            // left to the click lambda.
            click(favorite)
        },
        color = colorResource(id = R.color.md_theme_background)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start, // Menyusun elemen pada sumbu horizontal
            verticalAlignment = Alignment.Top
        ) {
            SubAsyncImage(
                model = favorite.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(width = 120.dp, height = 100.dp)
            )

            Column(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top, // Menyusun elemen pada sumbu vertikal
                horizontalAlignment = Alignment.Start
            ) {
                NewsKicker(favorite, Color.parseColor(kickerColorCode))
                // Read bookmarks get a grey title. Unread ones use NewsTitle's default blue.
                if(favorite.isRead) {
                    NewsTitle(favorite, Color.parseColor("#939393"))
                } else {
                    NewsTitle(favorite)
                }
                NewsTeaser(favorite)
                NewsDate(favorite)
            }
        }
    }
}

@Composable
fun BookmarkGrid(context: Context?, viewModel: BookmarksViewModel?, click: (Favorite) -> Unit)
{
    if(context!=null)
    {
        // With no view model there is nothing to observe, so nothing is drawn.
        if(viewModel == null) {
            return
        }
        val observedBookmarks by viewModel.state.observeAsState()
        val bookmarks: BookmarksState? = observedBookmarks
        // If the state is null, has an error, or has a null or empty bookmark list, nothing is
        // drawn.
        when {
            bookmarks!= null ->
            {
                if(bookmarks.error==null)
                {
                    if(bookmarks.bookmarks!=null && bookmarks.bookmarks.items.isNotEmpty())
                    {
                        LazyGridPhone(context, bookmarks.bookmarks.items, click)
                    }
                }
            }
        }
    }
}

@Composable
private fun LazyGridPhone(context: Context, items: List<Favorite>,click: (Favorite) -> Unit)
{
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every item is composed up front inside one scrolling Column, so all cards exist at once
        // rather than being created as they scroll into view.
        for (index in items.indices)
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BookmarkCard(context = context, items[index], click=click)
            }
        }
    }
}

@Composable
private fun NewsDate(favorite: Favorite)
{
    if (favorite.date.isNotEmpty())
    {
        // The date text is shown as given, with " PHT" appended. For example, "10:30 AM" becomes
        // "10:30 AM PHT". An empty date hides the line.
        val newsDateStr = String.format("%s PHT", favorite.date)
        Text(
            text = newsDateStr,
            color = colorResource(id = R.color.md_theme_onBackground),
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Normal,
            fontFamily = appFontFamily
        )
    }
}

@Composable
private fun NewsKicker(favorite: Favorite, color: Int= Color.parseColor("#666666"))
{
    val kicker= favorite.kicker
    // An empty kicker draws nothing. Otherwise the packed ARGB Int is wrapped into a Compose
    // Color.
    if(kicker.isNotEmpty())
    {
        Text(
            text = kicker,
            color = androidx.compose.ui.graphics.Color(color),
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Normal,
            fontFamily = appFontFamily
        )

    }
}

@Composable
private fun NewsTeaser(favorite: Favorite, color: androidx.compose.ui.graphics.Color = colorResource(id = R.color.md_theme_onBackground))
{
    if(favorite.teaser.isNotEmpty())
    {
        // Html.fromHtml turns the teaser's HTML into displayed text, and toString drops the
        // styling spans. The teaser is cut off after two lines.
        Text(
            text = Html.fromHtml(favorite.teaser).toString(),
            color = color,
            fontSize = dpToSp(12.dp),
            fontStyle = FontStyle.Normal,
            fontFamily = appFontFamily,
            maxLines = 2
        )
    }
}

@Composable
private fun NewsTitle(favorite: Favorite, color: Int= Color.parseColor("#0084B8"))
{
    // The title always renders, even when empty, after the same HTML-to-text conversion as the
    // teaser. It is bold and capped at three lines.
    Text(
        text = Html.fromHtml(favorite.title).toString(),
        color = androidx.compose.ui.graphics.Color(color),
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        maxLines = 3
    )
}
