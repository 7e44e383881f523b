/*
 * When invoked, this forwards a WebView resource-load error, with its request and error unchanged,
 * to the owner's listener; without a listener it does nothing.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class ResourceErrorAction(
    private val owner: PlayerWebViewClient,
    view: WebView?,
    private val request: WebResourceRequest?,
    private val error: WebResourceError?
) : () -> Unit {

    override fun invoke() {
        owner.listener?.onReceivedError(request, error)
    }
}
