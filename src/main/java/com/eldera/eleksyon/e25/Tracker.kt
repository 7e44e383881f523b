/*
 * Maps a JSON object's count and story, photo and video ids; the fields are private, so only
 * generated members read them.
 */
package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName

data class Tracker(
        @SerializedName("count") private val count:Long? = null,
        @SerializedName("story_id") private val storyId:Long = 0L,
        @SerializedName("photo_id") private val photoId:Long = 0L,
        @SerializedName("video_id") private val videoId:Long = 0L
)
