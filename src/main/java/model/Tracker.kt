/*
 * Gson model pairing a nullable count with story, photo and video IDs that default to zero.
 */
package model

import com.google.gson.annotations.SerializedName

data class Tracker(
    @SerializedName("count") val count: Long? = null,
    @SerializedName("story_id") val storyId: Long = 0L,
    @SerializedName("photo_id") val photoId: Long = 0L,
    @SerializedName("video_id") val videoId: Long = 0L
)
