/*
 * Exposes a shared composable lambda that draws the Accompanist swipe-refresh indicator, passing
 * the state and Dp straight through.
 */
package ui.swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

internal val composableLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { s, f ->
    SwipeRefreshIndicator(s, f)
}
