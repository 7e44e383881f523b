// Stand-in for the PlaylistCore library (com.devbrackets.android:playlistcore), here under the
// package names the app imports; the library is not served to this build. Builds the manager of a
// playlist service.
package playlist

import android.app.Service
import android.content.Context
import media.MediaComponent

object PlaylistManagerFactory {

    class PlaylistManagerBuilder(
        private val context: Context,
        private val serviceClass: Class<out Service>,
        private val mediaComponent: MediaComponent,
        private val notificationProvider: PlaylistManager.NotificationProvider
    ) {
        fun build(): PlaylistManager =
            PlaylistManager(context, serviceClass, mediaComponent, notificationProvider)
    }
}
