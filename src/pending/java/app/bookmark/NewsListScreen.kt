package app.bookmark

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import app.content.ContentDeclaration
import app.viewmodel.ListEvent
import app.viewmodel.NewsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * One section's list: the headline card first (when the page starts with one), then a news card
 * per story. Reaching the last row asks the view model for the next page; a page that failed with
 * nothing loaded shows the offline view, whose retry loads the section again.
 */
@Composable
fun NewsListScreen(
    context: Context,
    viewModel: NewsViewModel,
    onItemClick: (ArrayList<ContentDeclaration>, Int) -> Unit,
    hideSkeleton: () -> Unit,
    openMainMenu: () -> Unit,
    scrollListener: (Any) -> Unit,
    isTab: Boolean = false
) {
    val resource by viewModel.articles.observeAsState()
    val listState = rememberLazyListState()
    scrollListener(listState)

    val page = resource?.data
    if (page == null) {
        if (resource?.error != null) {
            hideSkeleton()
            NoInternetView(null) {
                viewModel.load(ListEvent.NORMAL)
            }
        }
        return
    }
    hideSkeleton()
    val items = page.items

    LazyColumn(state = listState) {
        itemsIndexed(items) { index, item ->
            if (index == 0 && item.isHeadline) {
                HeadlineCard(context, item) { onItemClick(ArrayList(items), index) }
            } else {
                NewsCard(context, item, items) { _, _ -> onItemClick(ArrayList(items), index) }
            }
        }
    }

    LaunchedEffect(listState, items.size) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .filter { it != null && it >= items.size - 1 }
            .collect { viewModel.load(ListEvent.LAZY) }
    }
}
