/*
 * Runs playlist playback as a service by building a playlist manager from a media component that
 * the application object supplies, plus a notification helper. onCreate adds a ServicePlayer to
 * the component's player list, and onDestroy releases and empties that whole list, so the list
 * lasts only as long as the service. On Android 12 and later, foreground transitions are wrapped
 * so that failures are logged instead of thrown.
 */
package com.eldera.eleksyon.radiostream.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.os.Build
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.AppLog as DebugLogger
import playlist.PlaylistManager
import playlist.PlaylistManagerFactory
import playlistservice.PlaylistService
import media.MediaComponent
import player.ServicePlayer

class MediaService: PlaylistService() {

    /**
     * Fetched on first use; applicationContext must be an AppController or the cast throws.
     */
    protected val mediaComponent by lazy {
        createMediaComponent(this)
    }

    companion object {
        fun getPlaylistManager(context: MediaService): PlaylistManager {
            return context.obtainPlaylistManager()
        }

        private fun createMediaComponent(context: MediaService): MediaComponent {
            return (context.applicationContext as AppController).getMediaComponent()
        }
    }

    override fun updateForegroundState(enabled: Boolean) {
        // Foreground transitions may throw on Android 12+; log instead of crashing
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            // On S and later, any exception from the superclass is logged and dropped, so the
            // foreground state may stay unchanged.
            try {
                super.updateForegroundState(enabled)
            } catch (e: Exception) {
                DebugLogger.log(MediaService::class.java.name, e.localizedMessage)
            }
        }else{
            super.updateForegroundState(enabled)
        }
    }

    override fun startServiceForeground(notificationId: Int, notification: Notification) {
        // Starting a foreground service from the background is not allowed on Android 12+
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            // Only this exception type is caught; any other still propagates.
            try {
                super.startServiceForeground(notificationId, notification)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                DebugLogger.log(MediaService::class.java.name, e.localizedMessage)
            }
        }else{
            super.startServiceForeground(notificationId, notification)
        }
    }

    override fun createPlaylistManager(): PlaylistManager {
        // The listener looks up the manager only when an action fires, because the manager does
        // not exist yet while this method builds it.
        val notificationHelper = MediaNotificationHelper(applicationContext, object: MediaNotificationHelper.ActionListener {
            override fun onAction() {
                getPlaylistManager(this@MediaService).handleNotificationAction()
            }
        })

        return PlaylistManagerFactory.PlaylistManagerBuilder(applicationContext, MediaService::class.java, mediaComponent, notificationHelper).build()
    }

    override fun onCreate() {
        super.onCreate()
        // The player goes into the component's shared list, which onDestroy empties.
        mediaComponent.getMediaPlayers().add(ServicePlayer(applicationContext))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every player in the list is released, including any added elsewhere, before the list is
        // cleared.
        for (player in mediaComponent.getMediaPlayers()) {
            player.release()
        }

        mediaComponent.getMediaPlayers().clear()
    }
}
