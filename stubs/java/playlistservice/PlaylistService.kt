// Stand-in for the PlaylistCore library (com.devbrackets.android:playlistcore), here under the
// package names the app imports; the library is not served to this build. Only what MediaService
// uses: the service builds and keeps its PlaylistManager, hands it the intents it is started with,
// and is in the foreground with the playback notification while the stream plays.
package playlistservice

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import playlist.PlaylistManager

abstract class PlaylistService : Service() {

    companion object {
        const val NOTIFICATION_ID = 1564
    }

    private var playlistManager: PlaylistManager? = null

    protected abstract fun createPlaylistManager(): PlaylistManager

    fun obtainPlaylistManager(): PlaylistManager =
        playlistManager ?: createPlaylistManager().also { playlistManager = it }

    override fun onCreate() {
        super.onCreate()
        obtainPlaylistManager()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = obtainPlaylistManager()
        val wasPlaying = manager.isPlaying
        if (intent != null) {
            manager.handleIntent(intent)
        }
        if (manager.isPlaying != wasPlaying) {
            updateForegroundState(manager.isPlaying)
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(STOP_FOREGROUND_REMOVE)
        playlistManager = null
    }

    /** In the foreground while playing; when paused the notification stays, with its play button. */
    open fun updateForegroundState(enabled: Boolean) {
        val notification = obtainPlaylistManager().buildNotification()
        if (enabled) {
            startServiceForeground(NOTIFICATION_ID, notification)
        } else {
            stopForeground(STOP_FOREGROUND_DETACH)
            getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification)
        }
    }

    open fun startServiceForeground(notificationId: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(notificationId, notification)
        }
    }
}
