/*
 * Adapts a PlayerView.PlayerStateCallback to the web view's PlayerStateListener, passing each
 * received state and its view straight through.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.PlayerStateListener
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

internal class PlayerStateAdapter(private val callback: PlayerView.PlayerStateCallback) :
    PlayerStateListener {
    override fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState) {
        callback.onPlayerStateReceived(playerView, playerState)
    }
}
