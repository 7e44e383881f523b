/*
 * Turns a notification broadcast into a launch of MainActivity by copying string extras from the
 * received intent onto a new one. Some extras are first copied only when present. A second pass
 * then copies a set of keys unconditionally. A link extra also cancels all of the app's shown
 * notifications before the launch.
 */
package app.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.utilities.MyFirebaseMessagingService

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The application context is passed on rather than the receiver's own context.
        openMainActivity(context.applicationContext, intent)

    }
    fun openMainActivity(context: Context, intent: Intent) {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        if (intent.hasExtra("title")) {
            mainActivityIntent.putExtra("title", intent.getStringExtra("title"))
        }
        if (intent.hasExtra("message")) {
            mainActivityIntent.putExtra("message", intent.getStringExtra("message"))
        }
        if (intent.hasExtra("sectionId")) {
            mainActivityIntent.putExtra("sectionId", intent.getStringExtra("sectionId"))
        }
        if (intent.hasExtra("storyId")) {
            mainActivityIntent.putExtra("storyId", intent.getStringExtra("storyId"))
        }
        if (intent.hasExtra("category")) {
            mainActivityIntent.putExtra("category", intent.getStringExtra("category"))
        }
        if (intent.hasExtra("notificationId")) {
            mainActivityIntent.putExtra("notificationId", intent.getStringExtra("notificationId"))
        }
        if (intent.hasExtra("tags")) {
            mainActivityIntent.putExtra("tags", intent.getStringExtra("tags"))
        }
        // The presence of a link key alone triggers cancelAll, even when its value is null.
        if (intent.hasExtra("link")) {
            mainActivityIntent.putExtra("link", intent.getStringExtra("link"))
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        }

        // These puts run whether or not the key exists and overwrite the earlier conditional
        // values. For link, title and tags the value is unchanged, but keys missing from the
        // source now hold null.
        mainActivityIntent.putExtra("link", intent.getStringExtra("link"))
        mainActivityIntent.putExtra("title", intent.getStringExtra("title"))
        mainActivityIntent.putExtra("stub", intent.getStringExtra("stub"))
        mainActivityIntent.putExtra("link", intent.getStringExtra("link"))
        mainActivityIntent.putExtra("main", intent.getStringExtra("main"))
        mainActivityIntent.putExtra("tags", intent.getStringExtra("tags"))
        mainActivityIntent.putExtra("date", intent.getStringExtra("date"))
        mainActivityIntent.putExtra("base_url", intent.getStringExtra("base_url"))
        mainActivityIntent.putExtra("media_type", intent.getStringExtra("media_type"))
        // The reporter extra is copied only for the story and video media types, and video also
        // carries youtube_id. Any other or missing type adds neither.
        if (intent.getStringExtra("media_type") == "story") {
            mainActivityIntent.putExtra("reporter", intent.getStringExtra("reporter"))

        } else if (intent.getStringExtra("media_type") == "video") {
            mainActivityIntent.putExtra("reporter", intent.getStringExtra("reporter"))
            mainActivityIntent.putExtra("youtube_id", intent.getStringExtra("youtube_id"))
        }
        try {
            mainActivityIntent.putExtra(
                "url",
                MyFirebaseMessagingService.ELEKSYON_URL
            )

        } catch (e: Exception) {
        }
        // NEW_TASK is needed because startActivity is called from a non-Activity context.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(mainActivityIntent)
    }
}
