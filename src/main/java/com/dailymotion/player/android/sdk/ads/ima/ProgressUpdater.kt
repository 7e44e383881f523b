package com.dailymotion.player.android.sdk.ads.ima

import android.os.Looper

/**
 * Safe to call from any thread. On the main looper the update applies immediately; otherwise it is
 * posted and runs later.
 */
class ProgressUpdater(val adContainerView: AdContainerView) {

    fun updateProgress(currentTime: Int, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on the main thread: update directly without posting
            adContainerView.controlsView?.updateProgressAndCountDownText(currentTime, duration)
        } else {
            adContainerView.mainThreadDispatcher.post {
                applyProgressUpdate(adContainerView, currentTime, duration)
            }
        }
    }

    companion object {
        fun applyProgressUpdate(containerView: AdContainerView, currentTime: Int, duration: Int) {
            // controlsView may be null by the time the posted code runs
            containerView.controlsView?.updateProgressAndCountDownText(currentTime, duration)
        }
    }
}
