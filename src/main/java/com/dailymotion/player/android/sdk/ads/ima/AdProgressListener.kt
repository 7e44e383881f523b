/*
 * Listens as an IMA VideoAdPlayerCallback and acts only on ad progress; every other callback here
 * is a no-op. Each progress update is posted to the container's main-thread dispatcher. There it
 * refreshes the controls' progress and countdown in milliseconds, and reports the position to the
 * ad callback as JSON in seconds.
 */
package com.dailymotion.player.android.sdk.ads.ima

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import org.json.JSONObject

class AdProgressListener(val adContainerView: AdContainerView) : VideoAdPlayer.VideoAdPlayerCallback {

    override fun onContentComplete() { }
    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {

        adContainerView.mainThreadDispatcher.post {
            val mCurrentTime = videoProgressUpdate.currentTimeMs
            val mDuration = videoProgressUpdate.durationMs
            // controlsView may be null by the time the posted code runs
            adContainerView.controlsView?.updateProgressAndCountDownText(
                mCurrentTime.toInt(),
                mDuration.toInt()
            )
            val currentTimeJson = JSONObject()
            // Milliseconds become fractional seconds: a currentTimeMs of 1500 yields
            // {"currentTime":1.5}.
            currentTimeJson.put("currentTime", mCurrentTime.toDouble() / 1000.0)
            val currentTimeUpdate = currentTimeJson.toString()
            // Skipped when no ad callback is set; the controls update above still runs.
            adContainerView.adCallback?.adProgress(currentTimeUpdate)
        }
    }

    override fun onPause(adMediaInfo: AdMediaInfo) { }
    override fun onResume(adMediaInfo: AdMediaInfo) { }
    override fun onPlay(adMediaInfo: AdMediaInfo) { }
    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, volume: Int) { }
    override fun onEnded(adMediaInfo: AdMediaInfo) { }
    override fun onError(adMediaInfo: AdMediaInfo) { }
    override fun onLoaded(adMediaInfo: AdMediaInfo) {}
    override fun onBuffering(adMediaInfo: AdMediaInfo) {}
}
