/*
 * Switches the player view into cast mode: it raises the cast controls above the web view, moves
 * the web view to the bottom of the container, and sets the cast flag.
 */
package com.dailymotion.player.android.sdk

internal class EnterCastModeLambda(
    val playerView: PlayerView,
) : Function0<Unit> {
    override fun invoke() {
        val containerView = playerView.containerView
        logInfo("==> bringCastControlsViewToFront")
        containerView.castControlsView?.let { v ->
            containerView.bringChildToFront(v)
        }
        logInfo("==> sendPlayerWebViewToBack")
        containerView.playerWebView?.let { webView ->
            containerView.removeView(webView)
            containerView.addView(webView, 0)
        }
        playerView.isInCastMode.set(true)
    }
}
