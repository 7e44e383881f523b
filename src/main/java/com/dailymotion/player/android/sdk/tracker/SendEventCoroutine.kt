/*
 * Posts one tracking payload over HTTPS to a TrackerEndpoint and returns null on success or an
 * Error describing the failure. The connection is configured first, then the JSON body is written
 * as UTF-8, and then the response code and body decide the result. Every return path disconnects
 * before returning. The I/O here blocks, so sendTracker runs it on Dispatchers.IO.
 */
package com.dailymotion.player.android.sdk.tracker

import com.dailymotion.player.android.sdk.logDebug
import com.dailymotion.player.android.sdk.logWarning
import org.json.JSONObject
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

internal suspend fun TrackerEndpoint.sendEvent(payload: JSONObject, eventName: String): Error? {
    // The id is read from the first event's data.native_sdk, as TrackerEventBuilder.toJson lays it
    // out; any missing key or wrong type falls back to the literal "null", so a malformed payload
    // still gets a log name.
    val playerViewInstanceId = try {
        payload.getJSONArray("events")
            .get(0)
            .let { it as JSONObject }
            .getJSONObject("data")
            .getJSONObject("native_sdk")
            .getString("player_view_instance_id")
    } catch (e: Exception) {
        "null"
    }
    val logName = "PlayerView@$playerViewInstanceId"
    (target.openConnection() as HttpsURLConnection)
        .apply {
            requestMethod = TrackerEndpoint.HTTP_METHOD
            doOutput = true
            // readWriteTimeout is 8000 ms and is used for both connect and read.
            connectTimeout = readWriteTimeout.toInt()
            readTimeout = readWriteTimeout.toInt()
            setRequestProperty("Accept", TrackerEndpoint.HTTP_ACCEPT)
            setRequestProperty("Content-Type", TrackerEndpoint.HTTP_CONTENT_TYPE)
        }.also { httpURLConnection ->
            try {
                // Closing the writer flushes the body. A failure here returns an Error with no
                // code, and no response is read.
                httpURLConnection.outputStream.use { outputStream ->
                    outputStream
                        .bufferedWriter(Charsets.UTF_8)
                        .use { it.write(payload.toString()) }
                }
            } catch (e: Exception) {
                logWarning("Exception caught while writing tracking payload: ${e.localizedMessage}", "dm_android_sdk_tracker")
                httpURLConnection.disconnect()
                return Error(e.localizedMessage, null)
            }
        }.run {
            // Only HTTP 200 reads the body. Any other status, such as 500, returns Error("Http
            // error", 500).
            if (responseCode == HttpURLConnection.HTTP_OK) {
                var error: Error? = null
                try {
                    JSONObject(inputStream.bufferedReader().readText())
                        .run {
                            val status = optString("status")
                            // A 200 reply still counts as a failure unless its JSON status is
                            // "ok". In that case status becomes the message and error_code becomes
                            // the code, or 0 when it is absent.
                            if (status == "ok") {
                                logDebug("$logName $eventName: success", "dm_android_sdk_tracker")
                            } else {
                                val code = optInt("error_code")
                                logWarning("$logName $eventName: error($code)", "dm_android_sdk_tracker")
                                error = Error(status, code)
                            }
                        }
                } catch (e: Exception) {
                    // A body that can't be read or parsed is reported with the exception message
                    // and no code.
                    logWarning("Exception caught while sending tracking request: ${e.localizedMessage}", "dm_android_sdk_tracker")
                    error = Error(e.localizedMessage, null)
                } finally {
                    // Runs whether or not parsing succeeded, so the connection is closed before
                    // the result is returned.
                    disconnect()
                }
                return error
            } else {
                val code = responseCode
                logWarning("$logName $eventName: http error (${code})", "dm_android_sdk_tracker")
                disconnect()
                return Error("Http error", code)
            }
        }
}
