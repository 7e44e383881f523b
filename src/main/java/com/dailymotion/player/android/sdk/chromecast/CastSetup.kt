/*
 * Entry point of the cast setup chain. It locks the controller mutex, suspending until it is free,
 * and the mutex stays held across the asynchronous steps that follow. If the cast SDK is missing,
 * failure is reported; otherwise CastSessionStarter runs on the main thread.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CastSetup(
    private val listener: CastCallbacks,
    private val controller: CastController,
    private val webView: PlayerWebViewController,
    private val sessionTag: String
) {
    suspend fun setup() {
        "==> $sessionTag Mutex is locked? ${controller.mutex.isLocked}".logInfo()
        controller.mutex.lock()

        if (!Dailymotion.isCastSdkAvailable()) {
            CastController.reportFailure(controller, listener, "Missing dailymotion cast sdk", sessionTag)
            return
        }
        withContext(Dispatchers.Main) {
            CastSessionStarter(listener, controller, webView, sessionTag).start()
        }
    }
}
