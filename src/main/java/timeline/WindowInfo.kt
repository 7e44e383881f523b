/*
 * Groups a media3 Timeline window with its previous, current and next window indices.
 */
package timeline

import androidx.media3.common.Timeline

data class WindowInfo(
    val previousWindowIndex: Int,
    val currentWindowIndex: Int,
    val nextWindowIndex: Int,
    val currentWindow: Timeline.Window
)
