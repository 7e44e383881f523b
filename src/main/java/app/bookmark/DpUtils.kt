package app.bookmark

import android.content.Context

/** Converts sizes given in dp to the screen's pixels. */
object DpUtils {
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
