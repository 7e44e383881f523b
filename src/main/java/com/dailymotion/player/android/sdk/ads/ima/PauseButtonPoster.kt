package com.dailymotion.player.android.sdk.ads.ima

/**
 * Defers showing the pause button to the container's main thread dispatcher.
 */
class PauseButtonPoster(val adContainerView: AdContainerView) {

    fun postShowPauseButton() {
        // Always posted, even when already running on the main thread
        adContainerView.mainThreadDispatcher.post {
            showPauseButton(adContainerView)
        }
    }

    companion object {
        fun showPauseButton(containerView: AdContainerView) {
            // controlsView may be null by the time the posted code runs
            containerView.controlsView?.showPauseButton()
        }
    }
}
