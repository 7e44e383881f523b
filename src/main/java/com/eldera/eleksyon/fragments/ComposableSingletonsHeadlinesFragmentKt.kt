/*
 * Keeps one shared composable lambda that draws the section shimmer inside an AnimatedVisibility
 * scope, held as a static field.
 */
package com.eldera.eleksyon.fragments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.eldera.eleksyon.jetpack_compose.SectionShimmer

internal object ComposableSingletonsHeadlinesFragmentKt {
    // Cached composable lambda instance.
    @JvmField
    val headlinesShimmerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        SectionShimmer()
    }
}
