/*
 * Wraps a ComposeView and shows the browser detail shimmer through AnimatedVisibility when that
 * view was visible.
 */
package com.eldera.eleksyon.fragments

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

internal class ViewCreatedComposable(
    private val thisApply: ComposeView,
) {
    @Composable
    operator fun invoke() {
        // Shimmer is shown while the compose view was visible at first composition
        val visible by remember {
            // Because remember has no keys, visibility is read only once, so later changes to the
            // view's visibility neither show nor hide the shimmer.
            mutableStateOf(thisApply.visibility == View.VISIBLE)
        }
        AnimatedVisibility(
            visible = visible,
            content = ComposableSingletonsBrowserFragmentKt.browserShimmerLambda,
        )
    }
}
