package app.fragments2

import androidx.compose.animation.AnimatedVisibilityScope as l_2
import androidx.compose.runtime.Composable as o_2
import app.bookmark.DetailShimmer

object BrowserComposables {
  /** Animated visibility content that shows the detail shimmer */
  val lambda: @o_2 l_2.() -> Unit = {
    DetailShimmer()
  }

}
