/*
 * Holds one station entry read by Gson from the JSON keys in its annotations, and lets it open a
 * player. play picks the player activity from videoSource, ignoring case, so "YouTube" and
 * "youtube" both match. Each branch builds an explicit intent with the id, the station name and a
 * picture-in-picture extra, and adds FLAG_ACTIVITY_NEW_TASK so it can start from a context that is
 * not an Activity.
 */
package app.livestream

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.eldera.eleksyon.dailymotion.ui.DailyMotionActivity
import com.eldera.eleksyon.youtube.YouTubeActivity
import com.google.gson.annotations.SerializedName

data class AudioLivestreamX(
    @SerializedName("keywords")
    val keywords: String? = "",
    @SerializedName("station_name")
    val stationName: String? = "",
    @SerializedName("video_id")
    val videoId: String? = "",
    @SerializedName("video_source")
    val videoSource: String? = ""
) {
    /** The station name, as the radio tab reads it. */
    val station: String get() = stationName ?: ""

    // Opens the stream in the player that matches its video source; other sources are ignored.
    fun play(context: Context) {
        // A null videoSource matches neither branch, so play does nothing.
        if (videoSource.equals("youtube", true)) {
            // Only a null id shows the toast. An empty string still launches the player.
            if (videoId != null) {
                val youtubeIntent = Intent(context, YouTubeActivity::class.java)
                // The YouTube player gets its id under "youtube_id" and the flag under "allowPip".
                // The Dailymotion branch uses "video_id" and "allow_pip" instead, so each key must
                // match what its activity reads.
                youtubeIntent.putExtra("youtube_id", videoId)
                youtubeIntent.putExtra("show_name", stationName)
                youtubeIntent.putExtra("allowPip", true)
                youtubeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(youtubeIntent)
            } else {
                Toast.makeText(context, "No video id found", Toast.LENGTH_SHORT).show()
            }
        } else if (videoSource.equals("dailymotion", true)) {
            if (videoId != null) {
                val dailymotionIntent =
                    Intent(context, DailyMotionActivity::class.java)
                // Only the Dailymotion player gets a content_id, and it is always the fixed "0".
                dailymotionIntent.putExtra("content_id", "0")
                dailymotionIntent.putExtra("video_id", videoId)
                dailymotionIntent.putExtra("show_name", stationName)
                dailymotionIntent.putExtra("allow_pip", true)
                dailymotionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(dailymotionIntent)
            } else {
                Toast.makeText(context, "No video id found", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
