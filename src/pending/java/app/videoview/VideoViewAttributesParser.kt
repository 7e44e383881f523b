/*
 * Reads the VideoView XML attributes into a VideoViewAttributes, and returns all defaults when no
 * attribute set is given. The two provider attributes hold class names, which are instantiated by
 * reflection through a public no-argument constructor. When a name is blank, or construction
 * throws, the default provider is used instead. The TypedArray has to be recycled only after every
 * value has been read from it.
 */
package app.videoview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.StyleableRes
import controls.VideoControls
import media.R
import media.player.PlayerConfig
import media.player.PlayerConfigProvider
import scale.ScaleType

internal class VideoViewAttributesParser {

  fun parseAttributes(context: Context, attrs: AttributeSet?): VideoViewAttributes {
    if (attrs == null) {
      return VideoViewAttributes()
    }

    val typedArray = context.obtainStyledAttributes(
        attrs,
        R.styleable.VideoView
    )
    val useTextureViewBacking =
      typedArray.getBoolean(R.styleable.VideoView_useTextureViewBacking, false)

    // An absent attribute leaves the scale type null, and fromValue is not called.
    val videoScaleType: ScaleType? = if (typedArray.hasValue(R.styleable.VideoView_videoScale)) {
      val scaleInt = typedArray.getInt(R.styleable.VideoView_videoScale, -1)
      ScaleType.fromValue(scaleInt)
    } else {
      null
    }

    val measureBasedOnAspectRatio = if (typedArray.hasValue(
            R.styleable.VideoView_measureBasedOnAspectRatio
        )
    ) {
      typedArray.getBoolean(
          R.styleable.VideoView_measureBasedOnAspectRatio, false
      )
    } else {
      false
    }

    val playerConfigProvider: PlayerConfigProvider = instantiateFromClassName(
        typedArray,
        R.styleable.VideoView_playerConfigProvider
    ) { PlayerConfig() }
    val videoControlsProvider = instantiateFromClassName(
        typedArray,
        R.styleable.VideoView_videoControlsProvider
    ) { VideoControls() }
    // Recycling returns the TypedArray to the system, so no read may come after this line.
    typedArray.recycle()

    return VideoViewAttributes(
        useTextureViewBacking = useTextureViewBacking,
        scaleType = videoScaleType,
        measureBasedOnAspectRatio = measureBasedOnAspectRatio,
        playerConfigProvider = playerConfigProvider,
        videoControlsProvider = videoControlsProvider
    )
  }

  /**
   * A null or blank name skips reflection. A missing class, a missing public no-argument
   * constructor, or a failing constructor is caught, logged, and replaced by the default.
   */
  fun <T> instantiateFromClassName(
    attributes: TypedArray,
    @StyleableRes attributeId: Int,
    defaultProvider: () -> T
  ): T {
    val providerClassName = attributes.getString(attributeId)
    if (providerClassName.isNullOrBlank()) {
      return defaultProvider()
    }
    return try {
      Class.forName(providerClassName)
          .getConstructor()
          .newInstance() as T
    } catch (t: Exception) {
      Log.e(logTag, "Unable to construct class for name $providerClassName", t)
      defaultProvider()
    }
  }

  companion object {
    const val logTag = "VideoViewAttrParser"
  }
}
