package app.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.viewmodel.TrendingViewModel

/*
 * The names the cards call Compose and this package's helpers by.
 */

/** A shimmer placeholder whose gradient moves from [animationStart] to [animationEnd]. */
@Composable
fun Shimmer(gradient: List<Color>, animationStart: Float, animationEnd: Float, modifier: Modifier = Modifier) =
    ShimmerSurface(gradient, offset1 = animationStart, offset2 = animationEnd, modifier = modifier)

/** A text size of this many dp (see [toSp]). */
@Composable
fun Dp.toDp(): TextUnit = toSp()

fun TrendingViewModel.getTrending() = trending
