/*
 * Gson reads the JSON current object into a Current, aliased here as MediaItem.
 */
package app.geo

import com.google.gson.annotations.SerializedName
import app.geo.Current as MediaItem

data class VideoDetail(
    @SerializedName("current")
    val current: MediaItem
)
