/*
 * A broadcast receiver that turns a notification action into a launch of MainActivity by copying
 * the notification's string extras from the received intent onto a new activity intent. onReceive
 * hands the application context to the companion helper. The helper builds the intent, clears this
 * app's notifications when a link is present, adds a url from MyFirebaseMessagingService when that
 * call succeeds, and starts the activity in a new task.
 */
package com.eldera.eleksyon.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.utilities.MyFirebaseMessagingService

class OpenButtonListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The application context is not an Activity, which is why the launch intent needs
        // FLAG_ACTIVITY_NEW_TASK later on.
        Companion.startMainActivity(context.applicationContext, intent)
    }

    companion object {
        private fun startMainActivity(
            context: Context,
            intent: Intent,
        ) {
            val mainActivityIntent = Intent(context, MainActivity::class.java)
            // These guarded copies add a key only when the incoming intent carries it.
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
            // A present link also triggers cancelAll, which removes every notification this app
            // has shown, not only the tapped one.
            if (intent.hasExtra("link")) {
                mainActivityIntent.putExtra("link", intent.getStringExtra("link"))
                // Cancel all ongoing notifications
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()
            }
            // These copies are unconditional, and getStringExtra returns null for a missing key,
            // so the activity gets each key, possibly with a null value.
            mainActivityIntent.putExtra("link", intent.getStringExtra("link"))
            mainActivityIntent.putExtra("title", intent.getStringExtra("title"))
            mainActivityIntent.putExtra("stub", intent.getStringExtra("stub"))
            mainActivityIntent.putExtra("link", intent.getStringExtra("link"))
            mainActivityIntent.putExtra("main", intent.getStringExtra("main"))
            mainActivityIntent.putExtra("tags", intent.getStringExtra("tags"))
            mainActivityIntent.putExtra("date", intent.getStringExtra("date"))
            mainActivityIntent.putExtra("base_url", intent.getStringExtra("base_url"))
            mainActivityIntent.putExtra("media_type", intent.getStringExtra("media_type"))

            // Only the "story" and "video" media types copy a reporter, and only "video" adds
            // youtube_id; any other or missing type adds neither.
            if (intent.getStringExtra("media_type") == "story") {
                mainActivityIntent.putExtra("reporter", intent.getStringExtra("reporter"))
            } else if (intent.getStringExtra("media_type") == "video") {
                mainActivityIntent.putExtra("reporter", intent.getStringExtra("reporter"))
                mainActivityIntent.putExtra("youtube_id", intent.getStringExtra("youtube_id"))
            }

            try {
                // Any exception from getUrl is swallowed, leaving the url extra unset.
                mainActivityIntent.putExtra("url", MyFirebaseMessagingService.getUrl())
            } catch (e: Exception) {
                // The url extra is optional; failures are ignored
            }
            // This assignment replaces all existing flags rather than adding to them.
            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(mainActivityIntent)
        }
    }
}
