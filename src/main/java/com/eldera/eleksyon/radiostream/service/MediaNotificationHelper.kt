/*
 * Acts as PlaylistManager's notification provider for the radio. buildNotification takes the play
 * state and the PendingIntent for the button, and onNotificationAction passes a button tap to the
 * ActionListener given at construction.
 */
package com.eldera.eleksyon.radiostream.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.eldera.eleksyon.R
import playlist.PlaylistManager

/**
 * Builds the radio's playback notification (the station and a play/pause button) and calls
 * [listener] when that button is tapped.
 */
class MediaNotificationHelper(private val context: Context, private val listener: ActionListener) :
    PlaylistManager.NotificationProvider {

    interface ActionListener {
        fun onAction()
    }

    companion object {
        private const val CHANNEL_ID = "radio"
    }

    override fun buildNotification(playing: Boolean, action: PendingIntent): Notification {
        // Notification channels exist only from Android 8. Creating a channel again with the same
        // id does not make a second one, so doing it on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A low-importance channel: the playback notification makes no sound.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.radio_channel_name),
                    NotificationManager.IMPORTANCE_LOW))
        }
        // The button shows the action it will take: pause while playing, play while paused.
        val icon = if (playing) R.drawable.ic_media_pause else R.drawable.ic_media_play
        // Ongoing only while playing, so the user can swipe away the notification while the radio
        // is paused.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_notification)
            .setContentTitle(context.getString(R.string.dzbb_live_screen))
            .setOngoing(playing)
            .addAction(icon, context.getString(R.string.radio_play_pause), action)
            .build()
    }

    override fun onNotificationAction() {
        listener.onAction()
    }
}
