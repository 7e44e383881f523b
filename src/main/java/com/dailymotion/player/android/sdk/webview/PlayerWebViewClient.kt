/*
 * Handles a WebView's navigation and error callbacks, logging each page, resource and error event
 * with the debugTag prefix. The log text is built right away in the callback. HTTP, SSL and
 * request-based resource errors are then handed to dispatchQueue, so any listener-facing work
 * happens in posted actions rather than inside the callback. The SSL path builds a player error
 * from the SslError and passes it to listener.onError. Both shouldOverrideUrlLoading overloads
 * send the target to openExternalUrl, which starts a VIEW intent in a new task, and return true so
 * the WebView itself never navigates.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dailymotion.player.android.sdk.MainThreadPoster
import com.dailymotion.player.android.sdk.logError
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.error.PlayerErrors

internal class PlayerWebViewClient(
    private val dispatchQueue: MainThreadPoster,
    listener: PlayerWebViewController,
    private val debugTag: String
) : WebViewClient() {
    /**
     * Starts as the controller passed to the constructor but is a settable nullable field. The SSL
     * block reads it only when the posted block runs, so setting it to null before then silently
     * drops that error.
     */
    internal var listener: WebViewEventListener?

    init {
        this.listener = listener
    }

    override fun onLoadResource(webView: WebView?, str: String?) {
        super.onLoadResource(webView, str)
        logInfo("[$debugTag] onLoadResource: url=$str")
    }

    override fun onPageFinished(webView: WebView?, str: String?) {
        super.onPageFinished(webView, str)
        logInfo("[$debugTag] onPageFinished: url=$str")
    }

    override fun onPageStarted(webView: WebView?, str: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, str, favicon)
        logInfo("[$debugTag] onPageStarted: url=$str")
    }

    /**
     * Only logs; unlike the request-based overload, nothing is posted here, so errors arriving by
     * this path never reach the listener.
     */
    @Suppress("DEPRECATION")
    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        logInfo(
            buildString {
                appendLine("[$debugTag] onReceivedError (api < 23) {")
                appendLine("\terrorCode=$errorCode")
                appendLine("\tdescription=$description")
                appendLine("\tfailingUrl=$failingUrl")
                appendLine("}")
            }
        )
    }

    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
        logInfo(
            buildString {
                appendLine("[$debugTag] onReceivedHttpError {")
                appendLine("\trequest=${webResourceRequest?.url}")
                appendLine("\terror_status_code=${webResourceResponse?.statusCode}")
                appendLine("\terror_reason_phrase=${webResourceResponse?.reasonPhrase}")
                appendLine("}")
            }
        )
        // The response is processed by ResourceResponseAction when dispatchQueue runs it, not
        // here.
        dispatchQueue.post(
            ResourceResponseAction(
                this,
                webView,
                webResourceRequest,
                webResourceResponse
            )
        )
    }

    override fun onReceivedSslError(
        webView: WebView?,
        sslErrorHandler: SslErrorHandler?,
        sslError: SslError?
    ) {
        // The base WebViewClient implementation cancels the request, so loading never continues
        // past a certificate error; this override only adds reporting.
        super.onReceivedSslError(webView, sslErrorHandler, sslError)
        logInfo(
            buildString {
                appendLine("[$debugTag] onReceivedSslError {")
                appendLine("\thandler=$sslErrorHandler")
                appendLine("\terror {")
                appendLine("\t\tprimaryError=${sslError?.primaryError}")
                appendLine("\t\turl=${sslError?.url}")
                appendLine("\t\tcertificate {")
                appendLine("\t\tissuedTo=${sslError?.certificate?.issuedTo?.dName}")
                appendLine("\t\tissuedBy=${sslError?.certificate?.issuedBy?.dName}")
                appendLine("\t\t}")
                appendLine("\t}")
                appendLine("}")
            }
        )
        // fromSslError is given the nullable SslError as is, and the error is logged before the
        // listener is told.
        dispatchQueue.post {
            listener?.let {
                val playerError = PlayerErrors.fromSslError(sslError)
                logError("WebView received an SSL error: $sslError")
                it.onError(playerError)
            }
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
        logInfo("[$debugTag] shouldOverrideUrlLoading: url=$str")
        // When either argument is null nothing is opened, yet true is still returned, so the URL
        // is simply dropped.
        if (webView != null && str != null) {
            openExternalUrl(
                this,
                webView.getContext(),
                str
            )
        }
        // Like the request-based overload, the URL is opened externally and the WebView itself
        // never loads it.
        return true
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): Boolean {
        logInfo("[$debugTag] shouldOverrideUrlLoading: request.url=${webResourceRequest?.url}")
        if (webView != null && webResourceRequest != null) {
            openExternalUrl(
                this,
                webView.getContext(),
                uri = webResourceRequest.getUrl()
            )
        }
        // True in every case, including null arguments, so each navigation the WebView asks about
        // leaves the WebView.
        return true
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
        // For main-frame requests the platform's base implementation forwards to the deprecated
        // overload, so such errors are also logged by the api < 23 handler.
        super.onReceivedError(webView, webResourceRequest, webResourceError)
        logInfo(
            buildString {
                appendLine("[$debugTag] onReceivedError (api >= 23) {")
                appendLine("\trequest {")
                appendLine("\t\turl=${webResourceRequest?.url}")
                appendLine("\t\tmethod=${webResourceRequest?.method}")
                appendLine("\t}")
                appendLine("\terror {")
                appendLine("\t\terrorCode=${webResourceError?.errorCode}")
                appendLine("\t\terrorCode=${webResourceError?.description}")
                appendLine("\t}")
                appendLine("}")
            }
        )
        // The request and error reach the listener side only through ResourceErrorAction run by
        // dispatchQueue.
        dispatchQueue.post(
            ResourceErrorAction(
                this,
                webView,
                webResourceRequest,
                webResourceError
            )
        )
    }

    /**
     * client is passed in only to reach debugTag for the failure log.
     */
    companion object {
        // Opens the URL string (if not blank) or else the URI in an external activity.
        private fun openExternalUrl(
            client: PlayerWebViewClient,
            context: Context,
            url: String? = null,
            uri: Uri? = null
        ) {
            try {
                // A non-blank url wins over uri. For example, url="  " with uri=null leaves data
                // unset, so the intent is started with no target.
                val intent = Intent("android.intent.action.VIEW").apply {
                    when {
                        !url.isNullOrBlank() -> Uri.parse(url)
                        uri != null -> uri
                        else -> null
                    }?.let { targetUri ->
                        data = targetUri
                    }
                    // The WebView's context need not be an Activity, and starting an activity from
                    // a non-Activity context requires this flag.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                logError("[${client.debugTag}] Failed to open due to reason=${e.localizedMessage}")
            }
        }
    }
}
