/*
 * Holds one station entry mapped by Gson and turns it into a player launch: launchVideo picks the
 * activity from videoSource and passes the id and station name as extras. Equality, hashing and
 * toString cover all four fields, so entries compare by value inside AudioLivestream's list.
 */
package com.eldera.eleksyon.livestream

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.widget.Toast
import com.eldera.eleksyon.dailymotion.ui.DailyMotionActivity
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.google.gson.annotations.SerializedName

class AudioLivestreamX(
    @SerializedName("keywords")
    val keywords: String? = "",
    @SerializedName("station_name")
    val stationName: String? = "",
    @SerializedName("video_id")
    val videoId: String? = "",
    @SerializedName("video_source")
    val videoSource: String? = ""
) {

    /**
     * videoSource matches case-insensitively, so "YouTube" and "youtube" both open
     * YouTubeActivity; a null or any other source does nothing and shows no message. Only a null
     * videoId shows the toast, so an empty id is still launched.
     */
    fun launchVideo(context: Context) {

        if (videoSource.equals("youtube", ignoreCase = true)) {
            if (videoId != null) {
                val videoIntent = Intent(context, YouTubeActivity::class.java)
                videoIntent.putExtra("youtube_id", videoId)
                videoIntent.putExtra("show_name", stationName)
                videoIntent.putExtra("allowPip", true)
                // Starting an activity from a context that is not an Activity requires a new task.
                videoIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(videoIntent)
            } else {
                Toast.makeText(context, "No video id found", Toast.LENGTH_SHORT).show()

            }

        } else if (videoSource.equals("dailymotion", ignoreCase = true)) {
            if (videoId != null) {
                val videoIntent = Intent(context, DailyMotionActivity::class.java)
                // This screen also gets a fixed content_id of "0" and the key allow_pip, where the
                // YouTube branch uses allowPip.
                videoIntent.putExtra("content_id", "0")
                videoIntent.putExtra("video_id", videoId)
                videoIntent.putExtra("show_name", stationName)
                videoIntent.putExtra("allow_pip", true)
                videoIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(videoIntent)
            } else {
                Toast.makeText(context, "No video id found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioLivestreamX) return false

        if (keywords != other.keywords) return false
        if (stationName != other.stationName) return false
        if (videoId != other.videoId) return false
        if (videoSource != other.videoSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field with the 31 multiplier, null counting as 0, so it agrees with equals.
        var result = keywords?.hashCode() ?: 0
        result = 31 * result + (stationName?.hashCode() ?: 0)
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (videoSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioLivestreamX(keywords=$keywords, stationName=$stationName, videoId=$videoId, videoSource=$videoSource)"
    }
}
