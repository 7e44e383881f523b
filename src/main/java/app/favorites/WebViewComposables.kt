/*
 * Holds a reusable animated-visibility content lambda that shows the cover story shimmer
 * placeholder.
 */
package app.favorites

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.bookmark.CoverStoryShimmer

object WebViewComposables {
    val shimmerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CoverStoryShimmer()
    }
}
