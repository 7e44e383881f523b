package app.geo

import com.google.gson.annotations.SerializedName as c_2
import app.geo.Current as MediaItem

/**
 * Holds exactly one MediaItem, which cannot be null.
 */
data class VideoDetail(
    @c_2("current")
    val current: MediaItem
)
