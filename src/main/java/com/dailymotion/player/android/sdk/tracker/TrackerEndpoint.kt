/*
 * Settings for tracking requests: a JSON POST to DEFAULT_URL unless another URL is given, with an
 * 8-second connect and read timeout.
 */
package com.dailymotion.player.android.sdk.tracker

import java.net.URL
import java.util.concurrent.TimeUnit

internal class TrackerEndpoint(
    val urlString: String = DEFAULT_URL
) {

    companion object {

        const val DEFAULT_URL = "https://tracker.example"
        const val HTTP_METHOD = "POST"
        const val HTTP_ACCEPT = "*/*"
        const val HTTP_CONTENT_TYPE = "application/json"
    }

    val readWriteTimeout =
        TimeUnit.SECONDS.toMillis(8)

    /**
     * The URL is parsed at construction, so a malformed urlString throws here.
     */
    val target: URL =
        URL(
            urlString
        )
}
