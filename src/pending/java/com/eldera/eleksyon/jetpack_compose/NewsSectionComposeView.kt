/*
 * Renders the news list held by NewsListViewModel as a pull-to-refresh feed of cards. The feed is
 * a single-column grid on phones and a list of headline, paired rows and ad rows on tablets. Each
 * item is drawn by a card chosen from the view model's presenterType. Photo and video lists use
 * full-width media cards, and other lists use a thumbnail card or a headline card. Both layouts
 * watch their scroll state and call load(LoadingType.LAZY) when the last item shows. Every card
 * passes the whole list and its own index to the caller's click callback. The kicker, divider and
 * title colours come from resolveColorCode, which rewrites each item's colorCode in place.
 */
package com.eldera.eleksyon.jetpack_compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldera.eleksyon.R
import com.eldera.eleksyon.jetpack_compose.viewmodel.LoadingType
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.AppController
import app.gallery.data.Category as PresenterTypes
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import presentation.NewsListViewModel
import theme.AppFontFamily
import utils.DateUtils
import com.eldera.eleksyon.utilities.AppLog as DebugLogger
import utils.isDarkTheme
import java.text.SimpleDateFormat
import java.util.Locale

// ── Public entry point ────────────────────────────────────────────────────────
@Composable
fun SwipeRefreshGrids(context: Context?, presenter: NewsListViewModel?, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit,
                      isTablet: Boolean = false, onLoaded: () -> Unit) {
    // Nothing is drawn without a context and a view model, since all data comes from the view
    // model's LiveData below.
    if (context == null) return
    if (presenter == null) return

    // observeAsState gives null until the LiveData first emits, so the elvis return below leaves
    // the screen blank until a first state arrives.
    val state     by presenter.newsState.observeAsState()
    val isRefresh by presenter.isRefreshing.observeAsState()
    val newsState = state ?: return

    // An error and a missing or empty item list both end in EmptyView, outside SwipeRefresh, so
    // pull-to-refresh is not offered in those states.
    if (newsState.error == null) {
        val news = newsState.data
        if (news != null && news.newsItems.isNotEmpty()) {
            // A null refreshing flag counts as false, and the observed value is passed again on
            // each recomposition so the indicator follows isRefreshing.
            val swipeState = rememberSwipeRefreshState(isRefresh ?: false)
            // A pull asks for a fresh load, and its result comes back through newsState, which
            // recomposes this function.
            SwipeRefresh(state = swipeState, onRefresh = { presenter.load(LoadingType.SWIPE_TO_REFRESH) }) {
                if (!isTablet)
                    LazyGridPhone(context, news.newsItems, presenter, click)
                else
                    LazyGridTablet(context, news.newsItems, presenter, click)
                // onLoaded runs each time this content lambda is composed, after the grid call, so
                // it fires on every recomposition and not just the first load.
                onLoaded()
            }
        } else EmptyView {}
    } else EmptyView {}
}

// ── Phone: LazyVerticalGrid single column ────────────────────────────────────
@Composable
private fun LazyGridPhone(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, presenter: NewsListViewModel,
                          click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit) {
    // The same grid state is handed to OnBottomReached, which reads its layout info to detect the
    // end of the list.
    val gridState = rememberLazyGridState()
    // A fixed single column makes the grid act as a vertical list. Each cell holds one card plus
    // an optional ad, so cell indices match newsList indices.
    LazyVerticalGrid(columns = GridCells.Fixed(1), state = gridState) {
        items(newsList.size) { index ->
            Column {
                GridItem(context, newsList, index, presenter.presenterType, click)
                // The ad sits inside the card's cell rather than in its own cell, which keeps grid
                // positions equal to list positions for click and paging.
                MediumAds(context, index, presenter.presenterType)
            }
        }
    }
    // Showing the last cell requests the next page, and the view model is expected to publish a
    // longer list.
    OnBottomReached(gridState) { presenter.load(LoadingType.LAZY) }
}

// ── Tablet: LazyColumn with a headline, rows of 2 and an ad after every 8 items ─
@Composable
private fun LazyGridTablet(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, presenter: NewsListViewModel,
                           click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit) {
    // An empty list skips the row building and the paging watcher entirely.
    if (newsList.isEmpty()) { EmptyView {}; return }

    val listState = rememberLazyListState()

    // Rows are rebuilt only when the newsList key changes, not on every recomposition or scroll.
    val displayItems: List<DisplayableItem> = remember(newsList) {
        val gridList = ArrayList<DisplayableItem>()
        val newsArray = ArrayList(newsList)
        // Only a headline at position 0 is lifted out. The copy keeps removeAt from changing the
        // caller's list.
        val led: ContentDeclarationStruct? =
            if (newsArray.isNotEmpty() && newsArray[0].isHeadline) newsArray.removeAt(0) else null
        led?.let { gridList.add(HeadlineItem(it)) }
        var count = 0
        // Example: 11 items with a headline leave 10, giving five rows. The running count goes 2,
        // 4, 6, 8, so an ad follows the fourth row and the count resets. The fifth row brings it
        // to 2 and no ad follows. An odd remainder makes a one-item row.
        for (row in newsArray.chunked(2)) {
            if (row.isNotEmpty()) {
                gridList.add(NewsRowItem(row))
                count += row.size
                if (count >= 8) {
                    gridList.add(AdItem())
                    count = 0
                }
            }
        }
        gridList
    }

    LazyColumn(state = listState) {
        // Each row's key must be unique within the list, because LazyColumn rejects duplicate
        // keys.
        items(displayItems, key = { displayableItem -> displayableItem.key }) { item ->
            when (item) {
                is HeadlineItem -> HeadlineCard(context, newsList, item.content, newsList.indexOf(item.content), click, true)
                is NewsRowItem -> Row(modifier = Modifier.fillMaxWidth()) {
                    // indexOf maps each card back to its position in the full newsList, headline
                    // included, so click gets the same index the phone layout would give. The
                    // first equal element wins. With weight 1f each, two cards split the row and a
                    // lone card fills it.
                    item.contents.forEach { struct ->
                        GridItemTablet(context, newsList, newsList.indexOf(struct), presenter.presenterType, click,
                            Modifier.weight(1f))
                    }
                }
                is AdItem -> context?.let { AdBanner(it.resources.getString(R.string.gno_ad_medium_rectangle)) }
                else -> {}
            }
        }
    }
    // The same end-of-list rule as the phone grid applies, counted in display rows rather than
    // news items.
    OnBottomReached(listState) { presenter.load(LoadingType.LAZY) }
}

// ── Medium rectangle ad between grid items ───────────────────────────────────
@Composable
private fun MediumAds(context: Context?, index: Int, presenterTypes: PresenterTypes?) {
    // Example for media lists: indices 0 to 4 use interval 3, placing an ad after index 3. From
    // index 5 the interval is 4 with offset 1, giving ads after 7, 11, 15 and so on. Other lists
    // place one after 8, 16, 24 and so on.
    val isMedia = presenterTypes == PresenterTypes.PHOTOS || presenterTypes == PresenterTypes.VIDEOS
    val interval = if (isMedia) { if (index > 4) 4 else 3 } else 8
    // Media lists shift the ad position by one after the first rows
    val offset = if (isMedia && index > 4) 1 else 0
    // Index 0 never gets an ad, because 0 is divisible by any interval.
    if (index > 0 && (offset + index) % interval == 0) {
        if (context != null) {
            AdBanner(context.resources.getString(R.string.gno_ad_medium_rectangle))
        }
    }
}

// ── Card dispatcher ───────────────────────────────────────────────────────────
@Composable
private fun GridItem(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, index: Int,
                     presenterTypes: PresenterTypes?, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit) {
    // Missing type, empty list or an out-of-range index renders nothing for this cell instead of
    // failing.
    if (newsList.isEmpty()) return
    if (presenterTypes == null) return
    if (index >= newsList.size) return
    val data = newsList[index]

    when (presenterTypes) {
        PresenterTypes.PHOTOS -> PhotoCard(context, newsList, data, index, click)
        PresenterTypes.VIDEOS -> VideoCard(context, newsList, data, index, click)
        else -> {
            // A headline flag counts only on the first item. A flagged item at any later index is
            // drawn as an ordinary NewsCard.
            if (index == 0 && newsList[index].isHeadline) HeadlineCard(context, newsList, data, index, click)
            else NewsCard(context, newsList, data, index, click)
        }
    }
}

/**
 * Tablet counterpart of GridItem that lays out inside a weighted Row slot. It never draws a
 * headline, since LazyGridTablet renders that as its own row, and it relies on the caller for an
 * index inside newsList.
 */
@Composable
private fun GridItemTablet(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, index: Int,
                           presenterTypes: PresenterTypes?, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit,
                           modifier: Modifier = Modifier) {
    if (newsList.isEmpty()) return
    if (presenterTypes == null) return
    val data = newsList[index]

    Column(modifier = modifier) {
        when (presenterTypes) {
            PresenterTypes.PHOTOS -> PhotoCard(context, newsList, data, index, click)
            PresenterTypes.VIDEOS -> VideoCard(context, newsList, data, index, click)
            else -> NewsCard(context, newsList, data, index, click)
        }
    }
}

// ── NEWS card: thumbnail on the left, kicker/title/date on the right ─────────
@Composable
private fun NewsCard(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, data: ContentDeclarationStruct,
                     index: Int, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit) {
    // The click modifier covers the whole card, so a tap anywhere on it reports the full list and
    // this item's index.
    Card(modifier = Modifier.clickable { click(newsList, index) },
        backgroundColor = colorResource(R.color.md_theme_background), elevation = 0.dp) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            NetworkImage(data.getThumbnail("320_"), null, ContentScale.Crop, modifier = Modifier.size(120.dp, 100.dp))
            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
                NewsKicker(data)
                NewsTitle(data)
                NewsDate(context, data)
            }
        }
    }
}

// ── HEADLINE card: full-width image with gradient and text overlay ───────────
@Composable
private fun HeadlineCard(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, data: ContentDeclarationStruct,
                         index: Int, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit, isTablet: Boolean = false) {
    // isTablet selects a 450dp or 240dp tall banner, and the gradient start below scales with it.
    Card(modifier = Modifier.clickable { click(newsList, index) },
        backgroundColor = colorResource(R.color.md_theme_background), elevation = 0.dp) {
        Box(modifier = Modifier.height(if (isTablet) 450.dp else 240.dp).fillMaxWidth()) {
            // startY is in pixels: 300/4 = 75 on tablet and 200/4 = 50 on phone. Above that point
            // the overlay is transparent, and below it the overlay darkens toward black so the
            // white text stays readable.
            val gradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black),
                startY = (if (isTablet) 300f else 200f) / 4f)
            // Box children draw in order: image, gradient, text, then the section-coloured strip
            // along the bottom edge on top of everything.
            NetworkImage(data.getThumbnail("640_"), null, ContentScale.Crop, 0.9f, Modifier.fillMaxSize())
            Box(modifier = Modifier.matchParentSize().background(gradient))
            Box(modifier = Modifier.padding(12.dp).fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                Column {
                    HeadlineKicker(data)
                    HeadlineTitle(data)
                    HeadlineDate(context, data)
                }
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                Divider(modifier = Modifier.fillMaxWidth().height(5.dp),
                    color = Color(android.graphics.Color.parseColor(resolveColorCode(data))))
            }
        }
    }
}

// ── PHOTO card ────────────────────────────────────────────────────────────────
@Composable
private fun PhotoCard(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, data: ContentDeclarationStruct,
                      index: Int, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit) {
    // Clickable comes before the bottom padding in the chain, so the 10dp gap under the card also
    // responds to taps.
    Card(modifier = Modifier.fillMaxWidth().clickable { click(newsList, index) }.padding(bottom = 10.dp),
        backgroundColor = colorResource(R.color.md_theme_background), elevation = 0.dp) {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
            NetworkImage(data.getThumbnail("640_"), null, ContentScale.Crop, 0.9f, Modifier.fillMaxWidth().height(300.dp))
            Divider(modifier = Modifier.fillMaxWidth().height(5.dp),
                color = Color(android.graphics.Color.parseColor(resolveColorCode(data))))
            NewsKicker(data)
            NewsTitle(data)
            PhotoDate(context, data)
        }
    }
}

// ── VIDEO card ────────────────────────────────────────────────────────────────
@Composable
private fun VideoCard(context: Context?, newsList: ArrayList<ContentDeclarationStruct>, data: ContentDeclarationStruct,
                      index: Int, click: (ArrayList<ContentDeclarationStruct>, Int) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable { click(newsList, index) }.padding(bottom = 10.dp),
        backgroundColor = colorResource(R.color.md_theme_background), elevation = 0.dp) {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
            NetworkImage(data.getThumbnail("640_"), null, ContentScale.Crop, 0.9f, Modifier.fillMaxWidth().height(300.dp))
            Divider(modifier = Modifier.fillMaxWidth().height(5.dp),
                color = Color(android.graphics.Color.parseColor(resolveColorCode(data))))
            NewsKicker(data)
            NewsTitle(data)
            VideoDate(context, data)
        }
    }
}

// Normalizes the section color code to "#rrggbb"; black becomes white in dark mode
private fun resolveColorCode(data: ContentDeclarationStruct): String {
    // Examples: "ff0000" becomes "#ff0000", and an empty or "null" code becomes "#ffffff". Callers
    // feed the result to parseColor, which accepts #rrggbb and #aarrggbb forms.
    if (data.colorCode != "" && data.colorCode != "null") {
        // The change is written back into data, so later calls and other readers of colorCode see
        // the prefixed value.
        if (!data.colorCode.startsWith("#")) data.colorCode = "#" + data.colorCode

        val controller = AppController.instance
        // The dark-theme swap runs only when the app controller exists, and it matches any code
        // containing "000000".
        if (controller != null && isDarkTheme(controller) && data.colorCode.contains("000000")) {
            data.colorCode = "#ffffff"
        }
    }
    else data.colorCode = "#ffffff"

    return data.colorCode
}

@Composable
private fun NewsKicker(data: ContentDeclarationStruct) {
    // ssec_name must be non-null here. Locale.US keeps uppercasing independent of the device
    // language.
    val kicker = data.ssec_name!!.uppercase(Locale.US)
    // resolveColorCode runs even when the kicker is empty, so the item's colorCode is normalized
    // either way.
    val colorCode = resolveColorCode(data)
    if (kicker.isNotEmpty()) {
        Text(
            text = kicker,
            color = Color(android.graphics.Color.parseColor(colorCode)),
            fontSize = dpToSp(12.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
    }
}

/**
 * The default colour is resolved from resources inside the composable call, and the title is
 * capped at three lines.
 */
@Composable
private fun NewsTitle(data: ContentDeclarationStruct, color: Color = colorResource(R.color.md_theme_onBackground)) {
    Text(
        text = data.contentTitle ?: "",
        color = color,
        fontSize = dpToSp(16.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily,
        maxLines = 3
    )
}

@Composable
private fun NewsDate(context: Context?, data: ContentDeclarationStruct, color: Color = colorResource(R.color.md_theme_onBackground)) {
    // Without a context no date text is produced, because formatNewsDate needs it for relative
    // times.
    if (context == null) return
    Text(
        text = formatNewsDate(data, context),
        color = color,
        fontSize = dpToSp(12.dp),
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily
    )
}

// Date followed by show name and/or reporter
@Composable
private fun PhotoDate(context: Context?, data: ContentDeclarationStruct, color: Color = colorResource(R.color.md_theme_onBackground)) {
    // Photo and video cards share this date-plus-credit line. Only news and headline cards show
    // the bare date.
    if (context == null) return
    Text(
        text = formatNewsDate(data, context) + showReporterSuffix(data),
        color = color,
        fontSize = dpToSp(12.dp),
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily
    )
}

// Date followed by show name and/or reporter
@Composable
private fun VideoDate(context: Context?, data: ContentDeclarationStruct, color: Color = colorResource(R.color.md_theme_onBackground)) {
    if (context == null) return
    Text(
        text = formatNewsDate(data, context) + showReporterSuffix(data),
        color = color,
        fontSize = dpToSp(12.dp),
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily
    )
}

@Composable
private fun HeadlineKicker(data: ContentDeclarationStruct) {
    // Same as NewsKicker, but at 14 instead of 12 for the headline overlay.
    val kicker = data.ssec_name!!.uppercase(Locale.US)
    val colorCode = resolveColorCode(data)
    if (kicker.isNotEmpty()) {
        Text(
            text = kicker,
            color = Color(android.graphics.Color.parseColor(colorCode)),
            fontSize = dpToSp(14.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
    }
}

@Composable
private fun HeadlineTitle(data: ContentDeclarationStruct) {
    // Fixed white text, because it always sits on the dark gradient of the headline image.
    Text(
        text = data.contentTitle ?: "",
        color = colorResource(R.color.white),
        fontSize = dpToSp(18.dp),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily
    )
}

@Composable
private fun HeadlineDate(context: Context?, data: ContentDeclarationStruct) {
    if (context == null) return
    Text(
        text = formatNewsDate(data, context),
        color = colorResource(R.color.white),
        fontSize = dpToSp(14.dp),
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily
    )
}

// ── Infinite scroll ───────────────────────────────────────────────────────────
@Composable
private fun OnBottomReached(gridState: LazyGridState, loadMore: () -> Unit) {
    // True when no item is visible yet or when the last visible index is the final one. For
    // example, 20 items with item 19 on screen gives true.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf true
            lastVisibleItem.index == gridState.layoutInfo.totalItemsCount - 1
        }
    }
    // snapshotFlow emits only on changes, so load fires on each switch to true, including at start
    // if the list is empty or fully visible. It does not fire again while the user stays at the
    // bottom.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }.collect { if (it) loadMore() }
    }
}

@Composable
private fun OnBottomReached(listState: LazyListState, loadMore: () -> Unit) {
    // LazyListState version of the grid watcher, with the same derived rule and load timing.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf true
            lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }.collect { if (it) loadMore() }
    }
}

// ── Utilities ─────────────────────────────────────────────────────────────────
private fun showReporterSuffix(data: ContentDeclarationStruct): String {
    // Only an exact empty string counts as absent.
    val showEmpty = data.show_name == ""
    val reporterEmpty = data.reporter == ""
    // Examples: show "A" with reporter "B" gives " | A, B", show only gives " | A", reporter only
    // gives " | B", and neither gives "".
    return when {
        showEmpty.not() && reporterEmpty.not() -> " | ${data.show_name}, ${data.reporter}"
        reporterEmpty && showEmpty.not() -> " | ${data.show_name}"
        reporterEmpty.not() -> " | ${data.reporter}"
        else -> ""
    }
}

    private fun formatNewsDate(data: ContentDeclarationStruct, context: Context): String {
        // The stored date is parsed as "yyyy-MM-dd HH:mm:ss". Any parse failure or exception falls
        // through to returning the raw string.
        try {
            val date = data.date
            val parsed = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", date)
            if (parsed != null) {
                // DateUtils decides which dates count as recent: those get relative text, and the
                // others get an absolute "MMM dd, yyyy hh:mm a" form.
                var checker = if (!DateUtils.isOldDate(parsed))
                    DateUtils.getRelativeTime(context, date, "yyyy-MM-dd HH:mm:ss")
                else DateUtils.formatDate(parsed, "MMM dd, yyyy hh:mm a")

                // Relative texts counting days, months or years fall back to a full date
                if (checker.contains("day") || checker.contains("month") || checker.contains("year")) {
                    // Relative text mentioning days, months or years is replaced by an absolute
                    // date with a non-padded hour, formatted in the default locale.
                    val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)
                    val sdf2 = SimpleDateFormat("MMM dd, yyyy h:mm a")
                    checker = sdf1?.let { sdf2.format(it) }.toString()
                }

                // The final text is uppercased with Locale.ROOT, so the same characters result on
                // any device language.
                return checker.uppercase(Locale.ROOT)
            }
        } catch (e: Exception) {
            // The failure is logged under the item's class name, and the method then falls back to
            // the unformatted date.
            DebugLogger.log(data::class.java.name, e.message)
        }
        // Reached when parsing yields null or anything above throws, so the raw date string is
        // shown as stored.
        return data.date
    }
