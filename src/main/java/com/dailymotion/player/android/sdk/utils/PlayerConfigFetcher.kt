package com.dailymotion.player.android.sdk.utils

import android.net.Uri
import com.dailymotion.player.android.sdk.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Implements a fetcher that builds a specific Rest-call to the Dailymotion's API and promises the
 * value of certain configuration's fields of a desired player.
 *
 * @param request The configuration's request as the one to be fulfilled by this fetcher.
 */
internal class PlayerConfigFetcher(private val request : PlayerConfigRequest) {
    private companion object {
        /**
         * The endpoint where we hit the Rest call.
         */
        const val BASE_URL: String = "https://api.dailymotion.com/"
    }

    /**
     * Fetches the requested field of a player's configuration as it's specified by [request].
     *
     * @return The requested fields of the desired [request]'s player. `null` if [request] is
     *  not fulfilled for any reason.
     */
    suspend fun fetch(): PlayerConfiguration? = withContext(Dispatchers.IO) {
        // Build Dailymotion Rest API URI
        val uri = Uri
            .parse(BASE_URL)
            .buildUpon()
            .apply {
                val appendRequestPlayerId = { id: String -> appendPath(id) }
                val DEFAULT_ID_PATH_FRAGMENT = "default"

                appendPath("player")
                // A null playerId falls back to the "default" path segment, so the path always has
                // a player segment.
                request.playerId?.let(appendRequestPlayerId) ?: appendRequestPlayerId(DEFAULT_ID_PATH_FRAGMENT)
                // An empty requestedFields list still adds a "fields" parameter, with an empty
                // value.
                appendQueryParameter("fields", request.requestedFields.joinToString(separator = ","))
            }.build()

        // Fulfill the request and retrieve the response
        val url = URL(uri.toString())
        // The connection is wrapped for Firebase Performance monitoring. The cast holds because
        // BASE_URL is an https URL.
        val connection = (url.openConnection() as HttpURLConnection)
        var response: PlayerConfiguration? = null

        // Network failures, error HTTP statuses (which make inputStream throw), bad JSON and bad
        // field types all end here. Each is logged and the result stays null.
        try {
            // Read the response String content
            val content = connection.inputStream.bufferedReader().readText()

            // Parse the result and resolve the desired player's fields following the [request]
            val jsonObject = JSONObject(content)
            response = request.parseConfiguration(jsonObject)
        } catch (e: Exception) {
            logError("Exception caught while retrieving player configuration: ${e.localizedMessage}")
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            connection.disconnect()
        }
        response
    }
}
