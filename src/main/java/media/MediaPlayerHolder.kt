package media

import android.media.MediaPlayer

/** The process-wide player of the audio screens; MainActivity drops it when it goes away. */
object MediaPlayerHolder {
    var instance: MediaPlayer? = null
}
