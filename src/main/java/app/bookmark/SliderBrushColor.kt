package app.bookmark

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * [SliderBrushColor] - Color and optional brush for a slider; a solid
 * brush of [color] is used when no [brush] is set.
 *
 */
data class SliderBrushColor(
    val color: Color = Color.Unspecified,
    val brush: Brush? = null
) {
    /**
     * Built once at construction, so resolveBrush returns the same fallback instance on every
     * call.
     */
    val fallbackBrush = SolidColor(color)

    fun resolveBrush(): Brush {
        return brush ?: fallbackBrush
    }
}
