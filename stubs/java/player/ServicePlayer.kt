// Stand-in for the PlaylistCore library (com.devbrackets.android:playlistcore), here under the
// package names the app imports; the library is not served to this build. A player of the
// playlist service: plays a stream with android.media.MediaPlayer and frees it on release().
package player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import java.io.IOException

class ServicePlayer(private val context: Context) {

    private val mediaPlayer = MediaPlayer()
    private var prepared = false
    private var playWhenReady = false

    /** Starts preparing [url]; it plays once prepared. False when the address cannot be opened. */
    fun play(url: String): Boolean {
        prepared = false
        playWhenReady = true
        mediaPlayer.reset()
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build())
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url))
        } catch (e: IOException) {
            Log.w("ServicePlayer", "cannot open $url", e)
            return false
        }
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (playWhenReady) it.start()
        }
        mediaPlayer.prepareAsync()
        return true
    }

    fun pause() {
        playWhenReady = false
        if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    fun resume() {
        playWhenReady = true
        if (prepared) mediaPlayer.start()
    }

    fun release() {
        mediaPlayer.release()
    }
}
