/*
 * Turns swipe distance against the refresh trigger distance into indicator offset, scale, alpha
 * and progress, writing them onto one remembered ThemeUtils object.
 */
package ui.swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import app.ranges.u_2

@Composable
internal fun rememberUpdatedSlingshot(
    swipeOffset: Float,
    refreshTriggerDistance: Float,
    indicatorOffset: Int,
): ThemeUtils {
    val dragPercent = min(1f, swipeOffset / refreshTriggerDistance)
    // Remaps drag 0.4..1 onto 0..1, so this stays zero until 40% of the trigger distance.
    val adjustedPercent = max(dragPercent - 0.4f, 0f) * 5 / 3
    val extraOffset = abs(swipeOffset) - refreshTriggerDistance
    // Tension once the drag passes the trigger distance, bounded to twice that distance
    val tensionSlingshotPercent =
        max(0f, min(extraOffset, refreshTriggerDistance * 2) / refreshTriggerDistance) / 4
    // Peaks at 0.5; 50 past a 100 trigger gives slingshot 0.125, so (0.125 - 0.015625) * 2 =
    // 0.21875.
    val tensionPercent =
        (tensionSlingshotPercent - tensionSlingshotPercent.pow(2)) * 2
    // That example adds 43.75, giving offset (100 + 43.75).toInt() = 143.
    val extraMove = refreshTriggerDistance * tensionPercent * 2
    val offset = (refreshTriggerDistance * dragPercent + extraMove).toInt() + indicatorOffset - indicatorOffset
    val scale = u_2.A(adjustedPercent * overshootFactor, overshootFactor)
    val alpha = (0.4f * adjustedPercent + -0.25f + tensionPercent * 2) * 0.5f
    val progress = min(1f, adjustedPercent)

    // The object survives recompositions; apply rewrites every value each time.
    return remember { ThemeUtils() }.apply {
        setOffset(offset)
        setRotation(0f)
        setScale(scale)
        setAlpha(alpha)
        setProgress(progress)
    }
}

@Suppress("ConstPropertyName")
const val overshootFactor = 0.8f
