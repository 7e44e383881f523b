/*
 * When invoked, this turns a WebView error code, description and failing URL into a PlayerError,
 * logs it and reports it to the owner's listener; with no listener, nothing is logged or reported.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebView
import com.dailymotion.player.android.sdk.logError
import com.dailymotion.player.android.sdk.webview.error.PlayerError

internal class WebErrorAction(
    private val owner: PlayerWebViewClient,
    view: WebView,
    private val errorCode: Int,
    private val errorDescription: String?,
    private val failingUrl: String?
) : () -> Unit {

    override fun invoke() {
        owner.listener?.let {
            // The numeric code becomes a string, so code 7 gives "7", and a null description
            // becomes an empty string.
            val playerError = "Error while loading url: $failingUrl".let { message ->
                PlayerError(errorCode.toString(), message, errorDescription ?: "")
            }
            logError("WebView received an error: $errorDescription")
            it.reportError(playerError)
        }
    }
}
