/*
 * Builds a Compose brush whose linear gradient slides along the diagonal without end, for
 * shimmering placeholders.
 */
package app.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A moving diagonal gradient of the given colours, for loading placeholders. */
@Composable
fun shimmerBrush(colors: List<Color>): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // offset runs from 0 to 1000 over one second, then jumps back to 0.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    // The gradient spans 500 px on each axis and ends at (offset, offset); at offset 200 it runs
    // from (-300, -300) to (200, 200).
    return Brush.linearGradient(colors, start = Offset(offset - 500f, offset - 500f), end = Offset(offset, offset))
}
