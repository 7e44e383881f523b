/*
 * Mutable playback flag and volume, bundled with the play-button and volume-change callbacks.
 */
package app.bookmark

data class AudioPlayer(
    var isPlaying: Boolean = false,
    var volume: Float,
    val onPlayButtonClick: () -> Unit,
    val onVolumeChanged: (Int) -> Unit
)
