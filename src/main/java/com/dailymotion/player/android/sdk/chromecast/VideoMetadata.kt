/*
 * Holds mode and mediaType; videoId is accepted but never stored.
 */
package com.dailymotion.player.android.sdk.chromecast

internal class VideoMetadata(
    videoId: String,
    val mode: String,
    val mediaType: String
)
