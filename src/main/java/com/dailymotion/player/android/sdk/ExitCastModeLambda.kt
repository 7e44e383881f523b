/*
 * Leaves cast mode by raising the web view above the cast controls, which stay attached, and
 * clearing the cast flag.
 */
package com.dailymotion.player.android.sdk

internal class ExitCastModeLambda(
    val playerView: PlayerView,
) : Function0<Unit> {
    override fun invoke() {
        val containerView = playerView.containerView
        logInfo("==> bringPlayerWebViewToFront")
        containerView.playerWebView?.let { webView ->
            containerView.bringChildToFront(webView)
        }
        playerView.isInCastMode.set(false)
    }
}
