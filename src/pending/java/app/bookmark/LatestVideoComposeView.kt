package app.bookmark

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.content.ContentDeclaration
import app.viewmodel.LatestVideoViewModel

/** The "Latest Videos" rows of the home tab; nothing is drawn until videos arrive. */
@Composable
fun LatestVideoGrid(
    context: Context?,
    viewModel: LatestVideoViewModel?,
    click: (item: ContentDeclaration, imageList: List<ContentDeclaration>) -> Unit,
    header: @Composable () -> Unit
) {
    if (context == null || viewModel == null) return
    val resource by viewModel.result.observeAsState()
    val videos = resource?.value?.items
    if (resource?.failure == null && !videos.isNullOrEmpty()) {
        Column {
            header()
            for (item in videos) {
                GridItem(context, item, videos, true, click)
            }
        }
    }
}
