package app.videoview

import controls.VideoControls
import media.player.PlayerConfig
import media.player.PlayerConfigProvider
import scale.ScaleType

/**
 * Parsed attributes for the video view.
 *
 * @param useTextureViewBacking If true, the VideoView will use a TextureView as its backing.
 * @param scaleType The scale type to use for the video.
 * @param measureBasedOnAspectRatio If true, the VideoView will measure itself based on the video's
 * aspect ratio.
 * @param playerConfigProvider The provider for the player configuration.
 * @param videoControlsProvider The provider for the video controls.
 */
data class VideoViewAttributes(
  val useTextureViewBacking: Boolean = false,
  val scaleType: ScaleType? = null,
  val measureBasedOnAspectRatio: Boolean = false,
  val playerConfigProvider: PlayerConfigProvider = PlayerConfig(),
  val videoControlsProvider: VideoControls = VideoControls()
)
