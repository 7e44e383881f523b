package com.eldera.eleksyon.utilities

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notification.NotificationReceiver
import app.notify.StoryNotifier
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.receiver.OpenButtonListener
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

/**
 * Turns the data messages of the app's topic into notifications. A story push gets the rich
 * notification of StoryNotifier (Read Later / Read Now); any other push a plain one whose tap
 * hands the message to MainActivity. Nothing is posted while the notification switch is off.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        FirebaseMessagingHolder.setService(this)
    }

    override fun onDestroy() {
        FirebaseMessagingHolder.setService(null)
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        AppLog.debug(TAG, "onMessageReceived: $data")
        if (data.isEmpty()) {
            return
        }
        val settings = getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
        if (!settings.getBoolean("notification_switch", true)) {
            return
        }
        showNotification(data)
    }

    private fun showNotification(data: Map<String, String>) {
        val title = data["title"] ?: ""
        val message = data["message"] ?: title
        val storyId = data["storyId"]
        val notifyId = data["notificationId"]?.takeIf { it.toIntOrNull() != null }
            ?: (Random().nextInt(900000) + 100).toString()

        val extras = Intent()
        for ((key, value) in data) {
            extras.putExtra(key, value)
        }
        extras.putExtra("notificationId", notifyId)

        Utility.createNotificationChannel(this)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        if (storyId != null && isStory(data)) {
            val openIntent = Intent(this, MainActivity::class.java)
            openIntent.putExtras(extras)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            val remoteViews = RemoteViews(packageName, R.layout.notification_layout_v2)
            remoteViews.setTextViewText(R.id.txt_message, message)
            val bigViews = RemoteViews(packageName, R.layout.notification_layout_big_v2)
            bigViews.setTextViewText(R.id.txt_message, message)
            builder.setCustomContentView(remoteViews)
                .setCustomBigContentView(bigViews)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())

            val link = Utility.getMediaUrl(storyId, Utility.storyTypeValue)
            StoryNotifier(this, link, notifyId, builder, openIntent, remoteViews, bigViews).fetchStory()
            return
        }

        val tapIntent = Intent(this, NotificationReceiver::class.java).putExtras(extras)
        builder.setContentIntent(
            PendingIntent.getBroadcast(this, notifyId.toInt(), tapIntent, AppController.pendingIntentFlags())
        )
        val openButtonIntent = Intent(this, OpenButtonListener::class.java).putExtras(extras)
        builder.addAction(
            0, "Open",
            PendingIntent.getBroadcast(this, notifyId.toInt() + 1, openButtonIntent, AppController.pendingIntentFlags())
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notifyId.toInt(), builder.build())
    }

    /** A push without a type, or typed "story" (or its code "1"), is a story push. */
    private fun isStory(data: Map<String, String>): Boolean {
        val type = data["media_type"] ?: data["category"] ?: "story"
        return type.equals("story", ignoreCase = true) || type == "1"
    }

    companion object {
        private const val TAG = "MyFirebaseMessaging"
        private const val CHANNEL_ID = "Notification"

        /** The news site, handed to MainActivity as the "url" extra of a push. */
        val ELEKSYON_URL: String
            get() = Utility.webBaseUrl

        @JvmStatic
        fun getUrl(): String = ELEKSYON_URL
    }
}
