package com.dailymotion.player.android.sdk.ads.ima

/**
 * Sends pod position updates to the controls view through the main thread dispatcher, never
 * directly.
 */
class AdPodPoster(val adContainerView: AdContainerView) {

    fun postAdPod(podIndex: Int, podCount: Int) {
        // Always posted, even when already running on the main thread
        adContainerView.mainThreadDispatcher.post {
            setAdPod(adContainerView, podIndex, podCount)
        }
    }

    companion object {
        fun setAdPod(containerView: AdContainerView, podIndex: Int, podCount: Int) {
            // controlsView may be null by the time the posted code runs
            containerView.controlsView?.setAdPod(podIndex, podCount)
        }
    }
}
