/*
 * Shows bookmarked articles as a scrolling list of cards, fed by the view model's bookmarks
 * LiveData. BookmarkGrid observes that state and passes the items on only when there is no error
 * and the success list is non-empty. LazyGridPhone then builds one BookmarkCard per item, in list
 * order, inside a plain scrollable Column, so every card is composed at once. Each card reads a
 * color code saved for its article in shared preferences and uses it for the kicker. Tapping a
 * card hands its bookmark to the caller's callback.
 */
package app.bookmark

import android.content.Context
import android.graphics.Color
import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.isDarkThemeEnabled
import app.gallery.Favorites
import app.theme.newsFontFamily
import app.viewmodel.BookmarkViewModel
import app.bookmark.SubAsyncImage as newsImage
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
private fun BookmarkCard(
    context: Context,
    bookmark: Favorites,
    onClick: (Favorites) -> Unit
) {
    val prefs = context.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
    // The key is the article id plus "-colorCode". The default "" marks a missing entry, so
    // getString never returns null here.
    var articleColor = prefs.getString(bookmark.articleId + "-colorCode", "")!!

    // An empty value or the literal text "null" falls back to gray. A bare hex value gets a "#"
    // prefix, so "FF0000" becomes "#FF0000".
    if (articleColor != "" && articleColor != "null") {
        if (!articleColor.startsWith("#")) {
            articleColor = "#$articleColor"
        }

        // Black kicker text is unreadable on a dark background
        if (AppController.getInstance()?.isDarkThemeEnabled() == true) {
            // This matches any code containing "000000", so both "#000000" and "#FF000000" become
            // gray.
            if(articleColor.contains("000000", ignoreCase = false))
                articleColor = "#666666"
        }
    } else{
        articleColor = "#666666"
    }

    // The whole card is the click target and passes its own bookmark to the callback.
    Card(
        modifier = Modifier.clickable(
            onClick = { onClick(bookmark) }
        ),
        backgroundColor = colorResource(id = R.color.md_theme_background)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The thumbnail is cropped to fill a fixed 120 by 100 dp box and has no content
            // description.
            newsImage(
                bookmark.imageUrl,
                null,
                ContentScale.Crop,
                modifier = Modifier.size(width = 120.dp, height = 100.dp)
            )

            Column(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)
            ) {
                // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws if the stored value is
                // not valid hex.
                NewsKicker(bookmark, color = Color.parseColor(articleColor))
                if (bookmark.isRead)
                    // Read bookmarks get a gray title instead of NewsTitle's default blue.
                    NewsTitle(bookmark, color = Color.parseColor("#939393"))
                else
                    NewsTitle(bookmark)

                NewsTeaser(bookmark)
                NewsDate(bookmark)
            }
        }
    }
}

@Composable
fun BookmarkGrid(context: Context?, vm: BookmarkViewModel?, click: (Favorites) -> Unit) {
    // If the context or the view model is missing, nothing is drawn.
    if (context == null || vm == null) return

    val bookmarksState by vm.bookmarks.observeAsState()

    // Nothing is drawn while the state is still null (before the first emission), when it carries
    // an error, or when the list is empty.
    bookmarksState?.let { state ->
        if (state.error == null) {
            if (state.success != null && state.success.items.isNotEmpty()) {
                LazyGridPhone(
                    context,
                    state.success.items,
                    click
                )
            }
        }
    }
}

@Composable
private fun LazyGridPhone(
    context: Context,
    items: List<Favorites>,
    onClick: (Favorites) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = Modifier.verticalScroll(state = rememberScrollState())
    ) {
        for (item in items) {
            Column {
                BookmarkCard(context, item, onClick)
            }
        }
    }
}

@Composable
private fun NewsDate(bookmark: Favorites) {

    // An empty date hides the whole line; otherwise " PHT" is appended, so "10:30 AM" shows as
    // "10:30 AM PHT".
    if (bookmark.date.isNotEmpty()) {
        Text(
            String.format("%s PHT", bookmark.date),
            color = colorResource(id = R.color.md_theme_onBackground),
            fontSize = 12.dp.toDp(),
            fontStyle = FontStyle.Normal,
            fontFamily = newsFontFamily
        )
    }
}

@Composable
private fun NewsKicker(
    bookmark: Favorites,
    color: Int = Color.parseColor("#666666")
) {
    var kicker = bookmark.kicker
    // An empty kicker emits no Text at all, which avoids a blank row above the title.
    if (kicker.isNotEmpty()) {
        Text(
            kicker,
            color = ComposeColor(color),
            fontSize = 12.dp.toDp(),
            fontStyle = FontStyle.Normal,
            fontFamily = newsFontFamily
        )
    }
}

@Composable
private fun NewsTitle(
    bookmark: Favorites,
    color: Int = Color.parseColor("#0084B8")
) {
    var title = bookmark.title
    // Strips markup and decodes entities, so "A &amp; B" displays as "A & B".
    title = Html.fromHtml(title).toString()

    // Unlike the kicker and teaser, the title is always drawn, even when empty, and is cut off
    // after three lines.
    Text(
        title,
        color = ComposeColor(color),
        fontSize = 16.dp.toDp(),
        fontWeight = FontWeight.Bold,
        fontFamily = newsFontFamily,
        maxLines = 3
    )
}

@Composable
private fun NewsTeaser(
    bookmark: Favorites,
    color: ComposeColor = colorResource(id = R.color.md_theme_onBackground)
) {

    if (bookmark.teaser.isNotEmpty()){
        // The teaser is decoded the same way as the title and cut off after two lines.
        val teaser = Html.fromHtml(bookmark.teaser).toString()

        Text(
            teaser,
            color = color,
            fontSize = 12.dp.toDp(),
            fontStyle = FontStyle.Normal,
            fontFamily = newsFontFamily,
            maxLines = 2
        )
    }
}
