// Stand-in for the Dailymotion Cast SDK (com.dailymotion.player.android.sdk.cast): not served by the registry;
// written from the player SDK's callers only. No cast device can be had here: the SDK reports itself unavailable.
package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.cast.CastMedia

class CastControlsViewController(val castManager: CastManager) {
    interface Callback {
        fun onCastLoadFailure(type: String?, detailedErrorCode: Int?)
        fun onCastLoadSuccess()
        fun onCastSessionEnded()
        fun onCastSessionStarted()
        fun onMediaAlreadyCasted()
        fun onMediaCastEnding(streamPositionMs: Long)
        fun onMediaCastFinished()
        fun onMediaError(media: CastMedia, type: String?, detailedErrorCode: Int?)
    }

    private var view: CastControlsView? = null
    private var media: CastMedia? = null
    private var callback: Callback? = null

    fun attachToControlsView(view: CastControlsView, media: CastMedia) {
        this.view = view
        this.media = media
    }

    fun detachFromControlsView(view: CastControlsView) {
        if (this.view === view) this.view = null
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Starts casting when a session runs; no session can run here. */
    fun startCastIfNeeded() {
        if (!castManager.isCastSessionRunning()) return
        callback?.onCastSessionStarted()
    }

    /** Loads the attached media on the running session; no session can run here. */
    fun loadMedia() {
        val media = media ?: return
        if (!castManager.isCastSessionRunning()) callback?.onMediaError(media, "NO_SESSION", null)
    }

    fun updateCastMediaPlayingPosition(media: CastMedia) {
        this.media = media
    }

    fun destroy() {
        callback = null
        view = null
        media = null
    }
}
