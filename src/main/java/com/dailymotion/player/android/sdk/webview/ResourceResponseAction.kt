/*
 * When invoked, this passes an HTTP error response, with its request unchanged, to the owner's
 * listener as onReceivedHttpError; if no listener is set it does nothing.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

internal class ResourceResponseAction(
    private val owner: PlayerWebViewClient,
    view: WebView?,
    private val request: WebResourceRequest?,
    private val response: WebResourceResponse?
) : () -> Unit {

    override fun invoke() {
        owner.listener?.onReceivedHttpError(request, response)
    }
}
