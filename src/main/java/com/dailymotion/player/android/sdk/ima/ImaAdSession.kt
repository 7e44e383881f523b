/*
 * Holds the state that the IMA callback adapter shares and updates for one player. It keeps the
 * content-paused and play-then-pause flags, and weak references to the player view and the ad
 * container. Readers must handle a null get() once a view is collected.
 */
package com.dailymotion.player.android.sdk.ima

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.ads.ima.ImaManager
import com.dailymotion.player.android.sdk.webview.bridge.JsCommandSender
import java.lang.ref.WeakReference

internal class ImaAdSession(
    val enabled: Boolean,
    val imaManager: ImaManager,
    playerView: PlayerView,
    val playerCommandBridge: JsCommandSender,
    val debugTag: String,
) {
    var contentPaused: Boolean = false
    /**
     * While true, the next adStarted or IMA error clears this flag and then invokes
     * playThenPauseCallback. The callback gets true on start and false on error.
     */
    var playThenPause: Boolean = false
    var playThenPauseCallback: ((Boolean) -> Unit)? = null

    var playerView = WeakReference<PlayerView>(null)
    var adContainerView = WeakReference<AdContainerView>(null)

    init {
        this.playerView = WeakReference(playerView)
    }

    /**
     * Pauses only between contentPauseRequested and contentResumeRequested. Does nothing if the
     * container reference is empty or cleared.
     */
    fun pauseAdContainer() {
        if (contentPaused) {
            adContainerView.get()?.pause()
        }
    }

    /** Set while a native IMA ad plays. */
    var nativeAdActive: Boolean = false

    val isEnabled: Boolean
        get() = enabled

    val adContainerReference: WeakReference<AdContainerView>
        get() = adContainerView

    val playerViewReference: WeakReference<PlayerView>
        get() = playerView
}
