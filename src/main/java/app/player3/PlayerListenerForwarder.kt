/*
 * Relays Media3 player events to three optional fields: cue groups go to textOutput, metadata to
 * metadataOutput, and video size changes to videoSizeListener, while a null field drops the event.
 */
package app.player3

import androidx.annotation.OptIn
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import app.player.CuesListener
import app.player.PlaybackListener
import app.player.VideoSizeListener
import androidx.media3.common.util.UnstableApi

/** Forwards player callbacks to the listeners that are currently set. */
@OptIn(markerClass = [UnstableApi::class])
class PlayerListenerForwarder : Player.Listener {
    /**
     * Each callback reads its field when the event fires, so reassigning a field redirects later
     * events.
     */
    var textOutput : PlaybackListener? = null
    var metadataOutput: CuesListener? = null
    var videoSizeListener: VideoSizeListener? = null

    @Deprecated("Replace with onCues(CueGroup)", ReplaceWith("onCues(CueGroup(cues, 0))"))
    override fun onCues(cues: List<Cue>) {
        // Wraps the list with presentation time 0 so both cue callbacks reach textOutput through
        // one path.
        onCues(CueGroup(cues, 0))
    }

    override fun onMetadata(metadata: Metadata) {
        metadataOutput?.onCues(metadata)
    }

    override fun onCues(cueGroup: CueGroup) {
        textOutput?.onEvent(cueGroup)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        videoSizeListener?.onVideoSizeChanged(videoSize)
    }
}
