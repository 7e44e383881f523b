package app.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.bookmark.TopBar
import com.eldera.eleksyon.R

/**
 * The Bookmarks top bar, kept as one lambda so every setContent reuses it.
 */
object BookmarkComposables {

    val topAppBarContent: @Composable () -> Unit = {
        TopBar(appBarTitle = stringResource(R.string.bookmark_label))
    }
}
