package com.eldera.eleksyon.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLogger
import com.eldera.eleksyon.utilities.DebugFlags

@SuppressLint("UnspecifiedImmutableFlag")
class AlarmReceiver : BroadcastReceiver() {

    private val logTag: String = "SheduledAalarmReceiver"
    /**
     * A fixed id means each new recap replaces the previous notification instead of stacking.
     */
    private val notificationId = 1212

    private var lastContext: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        val settings = context.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
        // The switch defaults to true, so recaps are posted until the user turns them off.
        if (settings.getBoolean("notification_switch", true)) {
            // Without the notification permission nothing is posted and the broadcast is dropped
            // silently.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            lastContext = context

            // Failures are only logged so an error here cannot crash the receiver.
            try {
                showRecapNotification(context)
            } catch (e: Exception) {
                AppLogger.error(logTag, "onReceive Error : $e")
            }
        }
    }

    private fun showRecapNotification(context: Context?) {
        context?.let { ctx ->
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Hours after 11 get the evening greeting
            val header = if (DebugFlags.currentHour() > 11) "Good evening Kapuso! Here's a recap of the day's headlines" else "Good morning Kapuso! Here are the day's latest stories!"

            val notificationIntent = Intent(ctx.applicationContext, MainActivity::class.java).apply {
                // NEW_TASK is needed when starting an activity from a receiver context; CLEAR_TASK
                // discards any existing task first.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // Marks the launch as coming from the recap notification.
                this.putExtra("news_recap", true)
            }
            val intent = PendingIntent.getActivity(context, 0, notificationIntent, AppController.pendingIntentFlags())

            val notif = NotificationCompat.Builder(ctx, "Notification")
                .setAutoCancel(true)
                .setContentTitle(header)
                .setContentIntent(intent)
                .setSmallIcon(R.drawable.logo_notification)

            // The channel must exist before notify, or newer Android versions drop the
            // notification.
            DebugFlags.createNotificationChannel(ctx)
            manager.notify(notificationId, notif.build());
        }
    }
}
