package com.dailymotion.player.android.sdk.ads.ima

/**
 * Told of the IMA ad events, to relay them to the JS player.
 */
interface ImaCallback {
    fun adClicked()
    fun adComplete()
    fun adDurationChange(eventString: String)
    fun adFirstQuartile()
    fun adMidPoint()
    fun adPause()
    fun adProgress(eventString: String)
    fun adResume()
    fun adSkipped()
    fun adStarted(eventString: String)
    fun adThirdQuartile()
    fun adsLoaded()
    fun adsLoaderError(eventString: String)
    fun adsManagerError(eventString: String)
    fun allAdsCompleted()
    fun contentPauseRequested()
    fun contentResumeRequested()
    fun onEnterFullscreen()
    fun onExitFullscreen()
}

/**
 * An IMA event parsed from a JS player payload.
 */
open class ImaEvent(val payload: String)

/**
 * Encodes the IMA objects sent to the JS player.
 */
internal class JsonEncoder

/**
 * Builds the IMA events of the JS player payloads.
 */
internal class EventFactory

/**
 * Reports the ad progress to the IMA callbacks while an ad plays (every 250 ms).
 */
internal class AdTrackingTask(private val player: ImaVideoAdPlayer) : java.util.TimerTask() {
    override fun run() {
        val ad = player.currentAd ?: return
        val progress = player.progress
        player.progressListener?.updateProgress(progress.currentTimeMs.toInt(), progress.durationMs.toInt())
        for (callback in player.callbacks.toList()) {
            callback.onAdProgress(ad, progress)
        }
    }
}
