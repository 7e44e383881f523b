package app.fragments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.bookmark.CoverStoryShimmer

/**
 * Shimmer placeholder for the cover story, offered both as a function and as a lambda with an
 * AnimatedVisibilityScope receiver.
 */
object CoverStoryComposables {

    /**
     * A stateless Composable function that renders the shimmer placeholder.
     */
    @Composable
    fun CoverStoryContent(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        CoverStoryShimmer()
    }

    /**
     * The Composable lambda that shows the shimmer placeholder inside an animated visibility block.
     */
    val coverStoryContentLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { CoverStoryContent(this) }

}
