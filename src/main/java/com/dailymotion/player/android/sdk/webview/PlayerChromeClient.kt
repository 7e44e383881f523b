package com.dailymotion.player.android.sdk.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient

/**
 * Implementation of WebChromeClient used to override default Player behavior
 */
class PlayerChromeClient : WebChromeClient() {
    /**
     * Replaces the WebView's default video poster with a 1x1 fully transparent bitmap. A new one
     * is created on every call.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        // A very tiny transparent bitmap.
        return Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        private const val WIDTH = 1
        private const val HEIGHT = 1
    }
}
