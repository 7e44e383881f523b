package media

import com.devbrackets.android.playlistcore.data.PlaybackState

/**
 * Pause and resume of the app's audio player (MediaPlayerHolder) for screens that play something
 * else, such as the old video screen.
 */
object RadioPlaybackControl {

    /** PLAYING or PAUSED while there is a player, else STOPPED. */
    fun getCurrentPlaybackState(): PlaybackState {
        val player = MediaPlayerHolder.instance ?: return PlaybackState.STOPPED
        return if (player.isPlaying) PlaybackState.PLAYING else PlaybackState.PAUSED
    }

    /** Pauses a playing player and starts a paused one. */
    fun invokePausePlay() {
        val player = MediaPlayerHolder.instance ?: return
        if (player.isPlaying) player.pause() else player.start()
    }
}
