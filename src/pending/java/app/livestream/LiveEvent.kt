package app.livestream

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.youtube.YouTubeActivity

data class LiveEvent(
    val id: String,
    val title: String,
    val link: String,
    val imageUrl: String,
    val youtubeId: String? = null
) {
    /** The image and title under the names the live list reads. */
    val image: String get() = imageUrl
    val eventTitle: String get() = title

    // Passes the id taken from the event link to the player.
    fun playOnYoutube(context: Context) {
        // Only the presence of youtubeId is checked; the id sent is the numeric segment from link.
        if (youtubeId != null) {
            val name = ApiConfig.extractNumericSegment(link)
            val youtubeIntent = Intent(context, YouTubeActivity::class.java)
            youtubeIntent.putExtra("content_id", name)
            // No NEW_TASK flag is added, so context should be an Activity.
            context.startActivity(youtubeIntent)

        } else {
            Toast.makeText(context, "No video id found", Toast.LENGTH_SHORT).show()
        }
    }
}
