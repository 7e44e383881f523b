/*
 * Decides whether a cast session needs new media and, if so, looks up the video's mode and media
 * type from the Dailymotion REST API, then starts the session on the main thread. fetch compares
 * the player's current video with the controller's cast media. If they match, it releases the
 * controller mutex locked in CastSetup; otherwise it calls retrieveVideoMetadata. That call blocks
 * on HTTP, so fetch must run off the main thread, as CastPlayerStateListener arranges.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.net.Uri
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.logError
import com.dailymotion.player.android.sdk.logInfo
import com.dailymotion.player.android.sdk.webview.PlayerWebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal class CastMetadataFetcher(
    private val controller: CastController,
    private val playerState: PlayerEvent.PlayerState,
    private val sessionTag: String,
    private val listener: CastCallbacks,
    private val playerView: PlayerView,
    private val webView: PlayerWebViewController
) {
    suspend fun fetch() {
        // Mutex.unlock throws if the mutex is not held, so this path relies on CastSetup.setup
        // having locked it first.
        if (controller.castMedia?.videoId == playerState.videoId) {
            "==> $sessionTag Trying to setup the same cast media. Stopping process.".logInfo()
            // The same media is already cast: release the lock and stop here
            controller.mutex.unlock()
            "==> $sessionTag Unlock mutex".logInfo()
            // The unchanged-media callback is posted to the main thread because fetch runs on a
            // background dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                CastMediaUnchangedHandler(listener).handle()
            }
            return
        }

        "==> $sessionTag Retrieving video metadata ...".logInfo()
        val metadata = retrieveVideoMetadata(
            playerState.videoId,
            listOf("mode", "media_type")
        )

        if (metadata == null) {
            "==> $sessionTag Retrieving video metadata KO".logInfo()
            CastController.reportFailure(controller, listener, "Could not retrieve video metadata", sessionTag)
            return
        }

        "==> $sessionTag Retrieving video metadata SUCCESS".logInfo()
        withContext(Dispatchers.Main) {
            startCastSession(controller, playerView, playerState, metadata, listener, sessionTag, webView)
        }
    }

    /**
     * Returns null when the id is missing, when either field is absent, or when anything throws,
     * such as I/O errors, an HTTP error status or malformed JSON; the finally block still
     * disconnects on the early returns inside try.
     */
    private fun retrieveVideoMetadata(videoId: String?, requestedFields: List<String>): VideoMetadata? {
        if (videoId == null) {
            "VideoMetadata is invalid: missing video id field".logError()
            return null
        }
        val url = Uri.parse("https://api.dailymotion.com/").buildUpon().apply {
            appendPath("video")
            appendPath(videoId)
            appendQueryParameter("fields", requestedFields.joinToString(","))
        }.build()
        val urlConnection = URL(url.toString()).openConnection() as HttpURLConnection
        return try {
            val inputStream = urlConnection.getInputStream()
            val jsonBody = inputStream.bufferedReader().readText()
            val json = JSONObject(jsonBody)
            val mode = if (json.has("mode")) json.getString("mode") else null
            if (mode == null) {
                "VideoMetadata is invalid: missing mode id field".logError()
                return null
            }
            val mediaType = if (json.has("media_type")) json.getString("media_type") else null
            if (mediaType == null) {
                "VideoMetadata is invalid: missing mediaType field".logError()
                return null
            }
            VideoMetadata(videoId, mode, mediaType)
        } catch (e: Exception) {
            "Exception caught while retrieving video metadata: ${e.localizedMessage}".logError()
            null
        } finally {
            urlConnection.disconnect()
        }
    }
}
