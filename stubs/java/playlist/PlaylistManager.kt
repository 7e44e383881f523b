// Stand-in for the PlaylistCore library (com.devbrackets.android:playlistcore), here under the
// package names the app imports; the library is not served to this build. The manager plays the
// stream an intent names on the first player of the app's MediaComponent, toggles it from the
// notification's button and has the notification built by the app's helper.
package playlist

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import media.MediaComponent

class PlaylistManager internal constructor(
    private val context: Context,
    private val serviceClass: Class<out Service>,
    private val mediaComponent: MediaComponent,
    private val notificationProvider: NotificationProvider
) {

    companion object {
        const val ACTION_NOTIFICATION = "playlist.action.NOTIFICATION"
    }

    /** Builds the playback notification and is told when its button is tapped. */
    interface NotificationProvider {
        fun buildNotification(playing: Boolean, action: PendingIntent): Notification
        fun onNotificationAction()
    }

    var isPlaying = false
        private set
    private var streamUrl: String? = null

    /** The notification button's intent goes to the provider; an intent with a stream address plays it. */
    fun handleIntent(intent: Intent) {
        if (intent.action == ACTION_NOTIFICATION) {
            notificationProvider.onNotificationAction()
            return
        }
        val url = intent.dataString ?: return
        val player = mediaComponent.getMediaPlayers().firstOrNull() ?: return
        isPlaying = player.play(url)
        if (isPlaying) streamUrl = url
    }

    /** Pauses or resumes the stream that is playing; before any stream it does nothing. */
    fun handleNotificationAction() {
        val player = mediaComponent.getMediaPlayers().firstOrNull() ?: return
        if (streamUrl == null) return
        if (isPlaying) {
            player.pause()
        } else {
            player.resume()
        }
        isPlaying = !isPlaying
    }

    fun buildNotification(): Notification {
        val intent = Intent(context, serviceClass).setAction(ACTION_NOTIFICATION)
        val action = PendingIntent.getService(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return notificationProvider.buildNotification(isPlaying, action)
    }
}
