package com.dailymotion.player.android.sdk.ima

import com.dailymotion.player.android.sdk.ads.ima.ImaManager
import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteCommand

/**
 * Tells the IMA manager the fullscreen and mute state of the player of an IMA session.
 */
internal class ImaAdStateListener(private val session: ImaAdSession) : ImaManager.PlayerStateCallback {
    override fun isInFullscreen(): Boolean = session.playerView.get()?.isInFullscreen() == true

    override fun isMuted(): Boolean = session.playerView.get()?.isMuted() == true
}

/**
 * Applies the actions of the ad controls to the player of an IMA session.
 */
internal class ImaErrorListener(private val session: ImaAdSession) : ImaManager.PlayerActionCallback {
    override fun mute() {
        session.playerCommandBridge.send(MuteCommand())
    }

    override fun unMute() {
        session.playerCommandBridge.send(UnmuteCommand())
    }

    override fun onToggleFullscreen() {
        session.playerView.get()?.triggerFullscreenRequestedEvent()
    }
}
