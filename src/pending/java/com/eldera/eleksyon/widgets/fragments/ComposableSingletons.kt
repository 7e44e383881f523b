/*
 * Holds Compose content lambdas as fields of singleton objects, so a screen reuses one lambda
 * instance on each setContent call. Three of them draw a TopBar titled from a string resource. Two
 * are AnimatedVisibilityScope extensions that draw shimmer placeholders, so they can only be
 * called from inside an AnimatedVisibility content block. BookmarkFragment uses
 * bookmarkLabelContent for its top bar.
 */
package com.eldera.eleksyon.widgets.fragments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eldera.eleksyon.R
import com.eldera.eleksyon.jetpack_compose.CoverStoryShimmer
import com.eldera.eleksyon.jetpack_compose.LottoShimmer
import com.eldera.eleksyon.jetpack_compose.TopBar

object ComposableSingletons {

    object CoverStoryFragmentKt {

        val shimmerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
            CoverStoryShimmer()
        }
    }

    object BookmarkFragmentKt {

        val bookmarkLabelContent: @Composable () -> Unit = {
            TopBar(title = stringResource(R.string.bookmark_label))
        }
    }

    object DiscoverMoreFragmentKt {

        val discoverMoreLabelContent: @Composable () -> Unit = {
            TopBar(title = stringResource(R.string.discover_more_label))
        }
    }

    object LiveRadioFragmentKt {

        val liveRadioLabelContent: @Composable () -> Unit = {
            TopBar(title = stringResource(R.string.audio_live_streaming))
        }
    }

    object LottoFragmentKt {

        val lottoShimmerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
            LottoShimmer()
        }
    }
}
