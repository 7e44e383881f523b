/*
 * Adapts the IMA VideoAdPlayer interface onto an ImaVideoAdPlayer, forwarding each call to the
 * shared mutable state held on that object. When the wrapped player is null, every method does
 * nothing and the queries return zero values. loadAd records the ad and its pod position, and
 * playAd hands the ad to the wrapped player. pauseAd, stopAd and release cancel the tracking timer
 * that the wrapped player starts once its media is prepared. pauseAd also stores the position that
 * the next prepare seeks back to.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.media.AudioManager
import android.widget.VideoView
import com.dailymotion.player.android.sdk.ads.AdsLogger
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

class ImaAdPlayerAdapter(val imaPlayer: ImaVideoAdPlayer?) : VideoAdPlayer {
    /**
     * Falls back to a zero position and zero duration when there is no wrapped player.
     */
    override fun getAdProgress(): VideoProgressUpdate {
        if (this.imaPlayer != null) {
            return this.imaPlayer.progress
        }
        return VideoProgressUpdate(0, 0)
    }

    /**
     * Returns the music stream level as a percentage of its maximum, using integer division: level
     * 7 of a maximum 15 gives 700 / 15 = 46. Zero is returned when the player or its audio manager
     * is missing.
     */
    override fun getVolume(): Int {
        if (imaPlayer != null) {
            if(imaPlayer.audioManager==null) {
                return 0
            }
            return imaPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 /
                    imaPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        }
        return 0
    }

    override fun loadAd(ad: AdMediaInfo?, adPodInfo: AdPodInfo?) {
        if (this.imaPlayer != null) {
            this.imaPlayer.currentAd = ad
            // This local ad shadows the parameter and holds the pod info. The pod position and
            // total are posted only when both the pod info and a size listener exist.
            val ad: AdPodInfo? = adPodInfo
            val sizeListener = this.imaPlayer.sizeListener
            if (ad != null && sizeListener != null) {
                sizeListener.postAdPod(ad.adPosition, ad.totalAds)
            }
        }
    }

    override fun pauseAd(ad: AdMediaInfo?) {
        if (this.imaPlayer != null) {
            // Without a view there is no position to save, so the method returns before cancelling
            // the timer.
            val videoView: VideoView = this.imaPlayer.videoView ?: return
            // handlePrepared seeks back to this saved position the next time media is prepared, as
            // long as it is above zero.
            this.imaPlayer.resumePosition = videoView.getCurrentPosition()
            AdsLogger.logImaAction("pauseAd at ${this.imaPlayer.resumePosition}")
            AdsLogger.logImaAction("stopAdTracking")
            // Cancelling and then nulling the timer lets handlePrepared create a fresh one on the
            // next prepare, since it only schedules a timer when the field is null.
            if (this.imaPlayer.trackingTimer != null) {
                this.imaPlayer.trackingTimer!!.cancel()
            }
            this.imaPlayer.trackingTimer = null
        }
    }

    override fun playAd(ad: AdMediaInfo?) {
        if (this.imaPlayer != null) {
            this.imaPlayer.playAd(ad)
        }
    }

    /**
     * Releases the stored MediaPlayer and resets mute, duration, resume position and progress
     * listener to their defaults. Registered callbacks and the current ad are left as they are.
     */
    override fun release() {
        if (this.imaPlayer != null) {
            AdsLogger.logImaAction("release")
            if (this.imaPlayer.trackingTimer != null) {
                this.imaPlayer.trackingTimer!!.cancel()
            }
            this.imaPlayer.trackingTimer = null
            if (this.imaPlayer.mediaPlayer != null) {
                this.imaPlayer.mediaPlayer!!.release()
            }
            this.imaPlayer.mediaPlayer = null
            this.imaPlayer.muted = false
            this.imaPlayer.duration = 0
            this.imaPlayer.resumePosition = 0
            this.imaPlayer.progressListener = null
        }
    }

    /**
     * Null listeners are ignored. Adding the same listener twice registers it twice, because the
     * list does not check for duplicates.
     */
    override fun addCallback(adEventListener: VideoAdPlayer.VideoAdPlayerCallback?) {
        if (this.imaPlayer != null && adEventListener != null) {
            this.imaPlayer.callbacks.add(adEventListener)
        }
    }

    override fun removeCallback(adEventListener: VideoAdPlayer.VideoAdPlayerCallback?) {
        if (this.imaPlayer != null && adEventListener != null) {
            this.imaPlayer.callbacks.remove(adEventListener)
        }
    }

    /**
     * Stops only the tracking timer; the resume position and media player stay set until release.
     */
    override fun stopAd(ad: AdMediaInfo?) {
        if (this.imaPlayer != null) {
            AdsLogger.logDebug(AdsLogger, "imaAction: stopAd")
            AdsLogger.logImaAction("stopAdTracking")
            if (this.imaPlayer.trackingTimer != null) {
                this.imaPlayer.trackingTimer!!.cancel()
            }
            this.imaPlayer.trackingTimer = null
        }
    }
}
