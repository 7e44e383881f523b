package com.dailymotion.player.android.sdk.webview.fullscreen

import com.dailymotion.player.android.sdk.Orientation
import com.dailymotion.player.android.sdk.PlayerView

/**
 * The fullscreen state shared by the players: the player shown fullscreen, its dialog, the
 * orientation asked by the app and the default one of the player parameters.
 */
internal object FullscreenConfig {
    var playerView: PlayerView? = null
    var fragment: FullscreenPlayerWebViewDialogFragment? = null
    var orientation: Orientation? = null
    var defaultOrientation: Orientation = Orientation.Landscape

    val fullscreenOrientation: Orientation
        get() = orientation ?: defaultOrientation
}
