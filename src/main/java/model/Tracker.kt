package model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Count stays null when unset, while the ids fall back to zero.
 */
data class Tracker(
    @c_2("count") val count: Long? = null,
    @c_2("story_id") val storyId: Long = 0L,
    @c_2("photo_id") val photoId: Long = 0L,
    @c_2("video_id") val videoId: Long = 0L
)
