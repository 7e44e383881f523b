/*
 * Plays IMA ad media in a VideoView and reports playback back to the IMA callbacks registered on
 * it. playAd sets the ad URI and installs prepared, error and completion listeners. On prepare,
 * the MediaPlayer is stored, its duration is read and the saved resume position is restored. The
 * volume is then set from the muted flag, playback starts and a tracking timer begins. Completion
 * and error events fan out to every registered callback for the current ad. The fields are also
 * read and reset by the adapter, so currentAd must be set through loadAd before end or error
 * events can be reported.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import java.util.Timer

class ImaVideoAdPlayer(videoView: DmImaVideoView?, val audioManager: AudioManager?) {
    val videoView: VideoView? = videoView
    var currentAd: AdMediaInfo? = null
    var duration = 0
    var resumePosition = 0
    /**
     * Created on prepare and cancelled by the adapter's pauseAd, stopAd and release; a non-null
     * value means tracking is running.
     */
    var trackingTimer: Timer? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Read on each prepare to choose volume 0 or 1; release sets it back to false.
     */
    var muted = false
    var progressListener: ProgressUpdater? = null
    var startListener: PauseButtonPoster? = null
    var sizeListener: AdPodPoster? = null

    /**
     * Filled by the adapter; every end, error and content-complete event goes to each entry in
     * list order.
     */
    val callbacks= ArrayList<VideoAdPlayer.VideoAdPlayerCallback>()

    init {
        // Reports content completion only until playAd replaces this completion listener with the
        // ad one.
        videoView?.setOnCompletionListener { mp -> notifyContentCompleted(mp) }
    }

    val progress: VideoProgressUpdate
        get() {
            if (videoView == null) {
                return VideoProgressUpdate(0, 0)
            }
            var position: Int
            try {
                position = videoView.getCurrentPosition()
            } catch (e: IllegalStateException) {
                position = duration
            }
            return VideoProgressUpdate(position.toLong(), duration.toLong())
        }

    fun playAd(ad: AdMediaInfo?) {
        if (ad == null || videoView == null) {
            return
        }
        AdsLogger.logImaAction("playAd: ${ad.url}")
        // Only loads the URI and wires the listeners; playback starts later in handlePrepared,
        // once the media is ready.
        videoView.setVideoURI(Uri.parse(ad.url))
        videoView.setOnPreparedListener { mp -> handlePrepared(mp) }
        videoView.setOnErrorListener { mp, what, extra -> handleError(mp, what, extra) }
        videoView.setOnCompletionListener { mp -> handleAdCompletion(mp) }
    }

    private fun notifyContentCompleted(mp: MediaPlayer?) {
        AdsLogger.logDebug(AdsLogger, "imaAction: notifyImaOnContentCompleted")
        for (callback in callbacks) {
            callback.onContentComplete()
        }
    }

    private fun handlePrepared(mp: MediaPlayer) {
        mediaPlayer = mp
        duration = mp.getDuration()
        // A paused ad resumes here. For example, with resumePosition 12000 the progress listener
        // is told 12000 first, and then the player seeks to the sync frame closest to 12000 ms.
        if (resumePosition > 0) {
            val listener = progressListener
            if (listener != null) {
                listener.updateProgress(resumePosition, progress.duration.toInt())
            }
            mp.seekTo(resumePosition.toLong(), MediaPlayer.SEEK_CLOSEST_SYNC)
        }

        if (muted) {
            val player = mediaPlayer
            if (player != null) {
                player.setVolume(0f, 0f)
                muted = true
            }
        } else {
            val player = mediaPlayer
            if (player != null) {
                player.setVolume(1f, 1f)
                muted = false
            }
        }
        mp.start()

        AdsLogger.logDebug(AdsLogger, "imaAction: startAdTracking")
        // An existing timer is reused on later prepares. A new timer runs the task first after 100
        // ms and then every 250 ms.
        if (trackingTimer == null) {
            trackingTimer = Timer()
            trackingTimer!!.schedule(AdTrackingTask(this), 100, 250)
        }
        val listener = startListener
        if (listener != null) {
            listener.postShowPauseButton()
        }
    }

    private fun handleAdCompletion(mp: MediaPlayer?) {
        // Clearing the resume position makes a later prepare start from the beginning. Callbacks
        // are reached only if loadAd has set currentAd.
        resumePosition = 0
        AdsLogger.logDebug(AdsLogger, "imaAction: notifyImaSdkAboutAdEnded")
        resumePosition = 0
        val ad: AdMediaInfo? = currentAd
        if (ad != null) {
            for (callback in callbacks) {
                callback.onEnded(ad)
            }
        }
    }

    /**
     * Returning true marks the error as handled, so the VideoView does not also call the
     * completion listener. Only the UNSUPPORTED and TIMED_OUT codes in extra get their own log
     * line.
     */
    private fun handleError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        AdsLogger.logDebug(AdsLogger, "imaAction: notifyImaSdkAboutAdError")
        when (extra) {
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> AdsLogger.logError(AdsLogger, "imaError: notifyImaSdkAboutAdError: MEDIA_ERROR_UNSUPPORTED")
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> AdsLogger.logError(AdsLogger, "imaError: notifyImaSdkAboutAdError: MEDIA_ERROR_TIMED_OUT")
        }
        val ad: AdMediaInfo? = currentAd
        if (ad != null) {
            for (callback in callbacks) {
                callback.onError(ad)
            }
        }
        return true
    }
}
