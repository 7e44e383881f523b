/*
 * Boolean callback that clears the owner's playThenPauseOnStart flag only when given true.
 */
package com.dailymotion.player.android.sdk.webview

internal class ClearFlagAction(private val owner: PlayerWebViewController) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            owner.playThenPauseOnStart = false
        }
    }
}
