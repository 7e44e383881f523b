package app.fragments2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.bookmark.DetailShimmer

object BrowserComposables {
  /** Animated visibility content that shows the detail shimmer */
  val lambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    DetailShimmer()
  }

}
