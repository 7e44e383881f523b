/*
 * Adapts an engine Player to the AudioPlayerControl interface and renders onto a RenderSurface.
 * The player is built on first use from the config's context with fixed audio attributes. Most
 * calls forward straight to it, while the track, subtitle and window methods return fixed values
 * or do nothing. A SurfaceListener registered at construction gives the surface to the player when
 * it is ready and may start playback; release unregisters it. The ListenerMux from setListener is
 * shared with the player and is sent ready and playing flags after setMediaItem, prepare and
 * start.
 */
package app.player2

import app.player.PlaybackListener
import app.renderer.TrackType
import androidx.media3.ui.SubtitleView
import render.RenderSurface
import engine.DefaultPlayer
import engine.Player
import media.player.PlayerConfig
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.TrackGroupArray
import player.AudioPlayerControl
import timeline.WindowInfo
import events.ListenerMux
import metadata.MediaMetadata

class PlayerController(private val config: PlayerConfig, private val surface: RenderSurface) :
    AudioPlayerControl {
    private val surfaceListener: SurfaceListener

    /**
     * Built on first access through getPlayer. Because of this, release and the surface callbacks
     * create a DefaultPlayer if none exists yet.
     */
    private val lazyPlayer : Player by lazy { createPlayer() }

    private fun createAttributes(contentType: Int, usage: Int): AudioAttributes {
        return AudioAttributes.Builder()
            .setContentType(contentType)
            .setUsage(usage)
            .build()
    }

    /**
     * Registers with the surface during construction, so surface callbacks can arrive before any
     * other method is called.
     */
    init {
        surfaceListener = SurfaceListener()
        surface.addSurfaceListener(this.surfaceListener)
    }

    override fun setSession(session: PlaybackListener?) {
    }

    override fun setTrackTypeEnabled(
        trackType: TrackType,
        enabled: Boolean
    ) {
    }

    override fun getSubtitleView(): SubtitleView? {
        return null
    }

    /**
     * Stops the player whatever the flag is. The surface is detached only when muted is true and a
     * listener has been set.
     */
    override fun setMuted(muted: Boolean) {
        this.lazyPlayer.stop()
        if (muted) {
            this.listener?.detachSurface(this.surface)
        }
    }

    override fun isTrackTypeSelected(trackType: TrackType): Boolean {
        return false
    }

    override fun setTrackSelection(
        trackType: TrackType,
        groupIndex: Int,
        trackIndex: Int
    ) {
    }

    override fun getTrackStatus(): Map<TrackType, TrackGroupArray>? {
        return null
    }

    override fun clearTrack(mediaItem: TrackType) {
    }

    /**
     * Always returns true; the engine's own outcome is not checked.
     */
    override fun setPlaybackSpeed(speed: Float): Boolean {
        getPlayer().setPlaybackSpeed(speed)
        return true
    }

    /**
     * Stays null until setListener is called, and every use goes through ?., so earlier
     * notifications are skipped.
     */
    private var listener: ListenerMux? = null
    override fun setListener(
        listenerMux: ListenerMux,
    ) {
        this.listener = listenerMux
        getPlayer().setListener(listenerMux)
    }

    override fun setVolume(volume: Float) {
        getPlayer().setVolume(volume)
    }

    override fun getConfig(): PlayerConfig {
        return this.config
    }

    /**
     * A null item reaches the player as null; otherwise the result of item.f() is passed on.
     */
    override fun setMediaItem(item: MediaMetadata?) {
        getPlayer().setMediaItem(item?.f())
        listener?.setReady(false)
    }

    override fun seekTo(position: Long) {
        getPlayer().seekTo(position)
    }

    override fun setAudioAttributes(attributes: AudioAttributes) {
        getPlayer().setAudioAttributes(attributes)
    }

    override fun setRepeatMode(mode: Int) {
    }

    override fun getPlaybackParameters(): Timeline {
        return getPlayer().getPlaybackParameters()
    }

    override fun setPitch(pitch: Float): Boolean {
        getPlayer().setPitch(pitch)
        return true
    }

    override fun getAudioSessionId(): Int {
        return getPlayer().getAudioSessionId()
    }

    override fun getCurrentPosition(): Long {
        return getPlayer().getCurrentPosition()
    }

    override fun getDuration(): Long {
        return getPlayer().getDuration()
    }

    override fun getVolume(): Float {
        return getPlayer().getVolume()
    }

    override fun getWindowInfo(): WindowInfo? {
        return null
    }

    override fun getSpeed(): Float {
        return getPlayer().getSpeed()
    }

    override fun getPitch(): Float {
        return getPlayer().getPitch()
    }

    override fun isPlaying(): Boolean {
        return getPlayer().isPlaying()
    }

    override fun isPlaybackAllowed(): Boolean {
        return false
    }

    override fun setAudioStreamType(streamType: Int) {
        getPlayer().setAudioStreamType(streamType)
    }

    /**
     * Returns false and leaves the listener untouched when the engine fails to prepare. On success
     * it resets both the ready and playing flags to false.
     */
    override fun prepare(): Boolean {
        if(!getPlayer().prepare()){
            return false
        }
        listener?.setReady(false)
        listener?.setPlaying(false)
        return true
    }

    override fun pause() {
        getPlayer().pause()
    }

    override fun getPlaybackState(): Int {
        return getPlayer().getPlaybackState()
    }

    override fun setPlayerParameters(parameters: TrackSelectionParameters) {
    }

    /**
     * Releases the player before it unregisters the surface listener. If the player was never
     * used, getPlayer first creates one only to release it.
     */
    override fun release() {
        getPlayer().release()
        surface.removeSurfaceListener(this.surfaceListener)
    }

    override fun reset() {
        getPlayer().reset()
    }

    override fun setSubtitleOutput(output: SubtitleView?) {
    }

    override fun start() {
        getPlayer().start()
        listener?.setPlaying(false)
    }

    override fun stop() {
        // Routes through setMuted(false), which stops the player but leaves the surface attached.
        this.setMuted(false)
    }

    override fun getSelectedTrack(trackType: TrackType, resourceId: Int): Int {
        return -1
    }

    /**
     * Applies AudioAttributes with content type 1 and usage 3 before handing the player out.
     */
    private fun createPlayer(): Player {
        val player = DefaultPlayer(this.config.getContext())
        player.setAudioAttributes(createAttributes(1, 3))
        return player
    }

    private fun getPlayer(): Player {
        return this.lazyPlayer
    }

    /**
     * Is an inner class, so it can reach this controller's player and its start and release
     * methods.
     */
    inner class SurfaceListener : RenderSurface.SurfaceListener {
        /**
         * Starts the engine directly, which bypasses the controller's start and its listener
         * update.
         */
        override fun onEnvelopeReady(surface: RenderSurface) {
            getPlayer().setSurface(surface.getSurface())
            if (getPlayer().isPlaybackAllowed()) {
                getPlayer().start()
            }
        }

        override fun onEnvelopeSizeChanged(
            surface: RenderSurface,
            width: Int,
            height: Int
        ) {
            // Starts only when both dimensions are positive and playback is allowed; for example,
            // 1920 by 0 does nothing. It calls the controller's start, so the listener is
            // notified.
            if (width > 0 && height > 0 && getPlayer().isPlaybackAllowed()) {
                start()
            }
        }

        /**
         * Releases the surface first, then the controller, which also unregisters this listener.
         */
        override fun onEnvelopeReleased(surface: RenderSurface) {
            surface.release()
            release()
        }
    }
}
