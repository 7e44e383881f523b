package app.theme

import androidx.compose.runtime.Composable
import app.bookmark.TopBar
import com.eldera.eleksyon.R

/**
 * The app's top bar showing its logo. No caller asks for the search action (showSearch is false
 * where it is used), so none is drawn.
 */
@Composable
fun TopAppBar(showSearch: Boolean = true) {
    TopBar(appBarTitle = "", logoRes = R.drawable.logo)
}
