package timeline

import androidx.media3.common.Timeline as y3_2

/**
 * Equality and copy compare all four fields, including the current window.
 */
data class WindowInfo(
    val previousWindowIndex: Int,
    val currentWindowIndex: Int,
    val nextWindowIndex: Int,
    val currentWindow: y3_2.Window
)
