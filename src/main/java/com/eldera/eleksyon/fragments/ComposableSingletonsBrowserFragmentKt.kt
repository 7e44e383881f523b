/*
 * Keeps one shared composable lambda drawing the detail shimmer, which ViewCreatedComposable
 * passes as its AnimatedVisibility content.
 */
package com.eldera.eleksyon.fragments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.eldera.eleksyon.jetpack_compose.DetailShimmer

internal object ComposableSingletonsBrowserFragmentKt {
    @JvmField
    val browserShimmerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        DetailShimmer()
    }
}
