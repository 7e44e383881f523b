// Stand-in for the Dailymotion Cast SDK (com.dailymotion.player.android.sdk.cast): not served by the registry;
// written from the player SDK's callers only. No cast device can be had here: the SDK reports itself unavailable.
package com.dailymotion.player.android.sdk.cast

data class CastMedia(
    val videoId: String,
    val title: String,
    val channelName: String,
    val posterUrl: String,
    val url: String,
    val live: Boolean,
    val forceLK: Boolean,
    val durationSec: Long,
    val startPositionMs: Long,
    val position: Long = 0L
)
