package ui.swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * A single top-level instance, so the same lambda is reused everywhere.
 */
internal val composableLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { s, f ->
    SwipeRefreshIndicator(s, f)
}
