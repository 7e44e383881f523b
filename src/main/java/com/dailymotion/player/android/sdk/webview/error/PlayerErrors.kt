/*
 * Turns an SslError into a PlayerError.
 */
package com.dailymotion.player.android.sdk.webview.error

import android.net.http.SslError

/**
 * Builds the [PlayerError]s of the WebView failures.
 */
internal class PlayerErrors {
    companion object {
        /**
         * A null SslError yields "null" for the code, the details and the url.
         */
        fun fromSslError(sslError: SslError?): PlayerError = PlayerError(
            sslError?.primaryError.toString(),
            "SSL error while loading url: ${sslError?.url}",
            sslError.toString()
        )
    }
}
