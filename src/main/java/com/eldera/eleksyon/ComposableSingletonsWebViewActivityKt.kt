/*
 * Keeps one shared composable lambda that draws the cover story shimmer inside an
 * AnimatedVisibility scope.
 */
package com.eldera.eleksyon

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.eldera.eleksyon.jetpack_compose.CoverStoryShimmer

internal object ComposableSingletonsWebViewActivityKt {
    @JvmField
    val webViewShimmerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CoverStoryShimmer()
    }
}
