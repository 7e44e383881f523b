/*
 * Sets up a live radio screen. It loads every catalog station into the app-wide playback service's
 * queue, selects index 0, and wires a play/pause button and a volume seek bar to the music stream.
 * If the ad frame is a ComposeView, it also hosts an ad. The fragment listens to the service only
 * between onResume and onPause, and on each resume it replays the service's current item and state
 * so the icon matches playback. The icon follows isPlaying, except that the first PAUSED state is
 * ignored.
 */
package com.eldera.eleksyon.widgets.fragments

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.compose.ui.platform.ComposeView
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.jetpack_compose.AdvertisementComposeView
import com.eldera.eleksyon.utilities.AppController
import com.eldera.eleksyon.utilities.DebugFlags
import com.valvotro.analytics.AnalyticsFragment
import item.PlaybackItem
import playback.PlaybackListener
import radio.RadioItem
import radio.StationCatalog
import service.PlaybackService
import java.util.LinkedList

class LiveRadioFragment : AnalyticsFragment(), PlaybackListener {

    companion object {

        private val LOG_TAG = LiveRadioFragment::class.java.name

        /**
         * Only the first click that finds a non-empty queue seeks to index 0 and sets
         * playRequested, so later clicks just toggle. If the queue is empty, playRequested stays
         * false and the next click tries the seek again.
         */
        private fun onPlayPauseClicked(activity: LiveRadioFragment, view: View) {
            // Seek to the start of the queue once before the first playback request
            if (!activity.playRequested && activity.playbackService!!.itemCount() != 0) {
                activity.playbackService!!.seekTo(0, false)
                activity.playRequested = true
            }

            activity.playbackService?.togglePlayPause()
        }

        /**
         * Routes auto-play through the same click listener as a user tap, so the one-time seek to
         * 0 also applies. Nothing happens if the button has not been bound yet.
         */
        private fun clickPlayPause(activity: LiveRadioFragment) {
            activity.playPauseButton?.performClick()
        }
    }

    private var layoutButtons: View? = null
    private var adViewFrame: ViewGroup? = null
    private var playPauseButton: ImageView? = null
    private var volumeSeekBar: SeekBar? = null

    private var audioManager: AudioManager? = null
    private var playbackService: PlaybackService? = null
    /**
     * Becomes true once and is never reset, so the seek to 0 happens at most once per fragment
     * instance.
     */
    private var playRequested = false
    /**
     * Mirrors the last PLAYING, PAUSED or STOPPED state received, and updatePlayPauseIcon reads it
     * to pick the drawable.
     */
    private var isPlaying = false
    // The first PAUSED state only reflects the initial setup, so the icon is left unchanged
    private var ignoreFirstPause = true

    /**
     * The button is read when the 800 ms delay ends, not when this is called. If the calling
     * thread has no Looper, nothing is scheduled.
     */
    fun scheduleAutoPlay() {
        Looper.myLooper()?.let {
            Handler(it).postDelayed({ clickPlayPause(this) }, 800)
        }
    }

    override fun getScreenName(): String = resources.getString(R.string.dzbb_live_screen)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_audio_live_stream, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the AppController instance when the fragment is destroyed, if one exists.
        AppController.getInstance()?.release()
    }

    override fun onDestroyView() {
        (view?.parent as? ViewGroup)?.removeView(view)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addListener in onResume, so callbacks arrive only while the fragment is
        // resumed.
        playbackService?.removeListener(this)
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).setupToolbar()
        trackScreenView()

        volumeSeekBar?.let {
            // Refreshes the bar on each resume, so volume changes made outside the app are shown.
            it.progress = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        // Registers before syncPlayerState so that state changes after the sync are not missed.
        playbackService?.addListener(this)
        syncPlayerState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ComposeView>(R.id.top_app_bar_compose)?.apply {
            setContent {
                getLiveRadioLabelContent()
            }
        }

        layoutButtons = view.findViewById(R.id.layout_buttons)
        adViewFrame = view.findViewById(R.id.ad_view_frame)
        playPauseButton = layoutButtons?.findViewById(R.id.btn_playpause)
        volumeSeekBar = layoutButtons?.findViewById(R.id.seekbar_volume)

        // Requires the application object to be an AppController, otherwise the cast throws.
        playbackService = (requireContext().applicationContext as AppController).playbackService
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The bar's range equals the stream's volume index range, so progress maps one to one. For
        // example, with a max of 15, dragging to 7 sets volume index 7 with no flags, so no system
        // volume UI is shown.
        volumeSeekBar?.max = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val state = playbackService!!.playbackState()
        // Buttons are revealed only when the service is already PLAYING or PAUSED; otherwise the
        // layout keeps its inflated visibility.
        if (state === PlaybackState.PLAYING || state === PlaybackState.PAUSED) {
            layoutButtons?.visibility = View.VISIBLE
        }

        playPauseButton?.setImageResource(R.drawable.ic_media_play)
        // populateQueue returns false when the catalog could not be read, so index 0 is then
        // selected only if the queue already holds items.
        selectFirstItem(populateQueue())

        playPauseButton?.setOnClickListener {
            onPlayPauseClicked(this, it)
        }

        adViewFrame?.let { frame ->
            if (frame is androidx.compose.ui.platform.ComposeView) {
                frame.setContent {
                    // Ad unit id of the medium rectangle slot
                    val adUnitId = resources.getString(R.string.gno_ad_medium_rectangle)

                    AdvertisementComposeView(adUnitId = adUnitId)
                }
            }
        }
    }

    /**
     * Casts the item to RadioItem and forwards the flags unchanged.
     */
    override fun onItemSelected(item: PlaybackItem?, bShouldPlay: Boolean, fromUser: Boolean): Boolean = playItem(item as RadioItem?, bShouldPlay, fromUser)

    /**
     * Returns true for every state. States other than the three handled leave isPlaying and the
     * icon unchanged.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        when (playbackState) {
            PlaybackState.STOPPED -> {
                isPlaying = false
                updatePlayPauseIcon()
            }
            PlaybackState.PLAYING -> {
                isPlaying = true
                updatePlayPauseIcon()
            }
            PlaybackState.PAUSED -> {
                isPlaying = false
                if (ignoreFirstPause) {
                    ignoreFirstPause = false
                } else {
                    updatePlayPauseIcon()
                }
            }
            else -> {}
        }
        return true
    }

    fun playItem(item: RadioItem?, bShouldPlay: Boolean, fromUser: Boolean): Boolean {
        return false
    }

    private fun selectFirstItem(populated: Boolean) {
        try {
            if (populated || playbackService!!.itemCount() != 0) {
                playbackService!!.setCurrentIndex(0)
            }
        } catch (e: Exception) {
            // Exceptions from the service are swallowed and logged only when debug is enabled.
            if (DebugFlags.isDebugEnabled()) Log.e(LOG_TAG, e.message, e)
        }
    }

    private fun syncPlayerState() {
        // Replays the service's current item, if any, through playItem.
        playbackService!!.currentItemInfo()?.let {
            playItem(it.item() as RadioItem?, it.shouldPlay(), it.fromUser())
        }

        val playbackState = playbackService!!.playbackState()
        // STOPPED is not forwarded, so a stopped service leaves the play icon set in onViewCreated
        // and does not consume ignoreFirstPause.
        if (playbackState !== PlaybackState.STOPPED) {
            onPlaybackStateChanged(playbackState)
        }
    }

    private fun updatePlayPauseIcon() {
        val resource = if (isPlaying) R.drawable.ic_media_pause else R.drawable.ic_media_play
        playPauseButton?.setImageResource(resource)
    }

    private fun trackScreenView() {
        // Analytics tracking is skipped for ad-free users.
        if (!(activity as MainActivity).isAdFree) {
            context?.let { chartBeatTrack(it, getScreenName()) }
        }
    }

    private fun populateQueue(): Boolean {
        try {
            val queue = LinkedList<RadioItem>()
            // Any exception, including a null station list, aborts before setQueue, so the service
            // queue is left unchanged.
            for (channel in StationCatalog.stations()!!) {
                queue.add(RadioItem(channel, true))
            }
            // Each station becomes a RadioItem created with true, and the whole list replaces the
            // queue starting at index 0.
            playbackService?.setQueue(queue, 0)
        } catch (e: Exception) {
            // Failures are logged only when debug is enabled, and false is returned.
            if (DebugFlags.isDebugEnabled()) Log.e(LOG_TAG, e.message, e)
            return false
        }
        return true
    }
}
