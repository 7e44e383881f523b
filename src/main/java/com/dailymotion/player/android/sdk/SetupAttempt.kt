package com.dailymotion.player.android.sdk

import android.content.Context
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener

/**
 * Marker of what a SetupState was built from.
 */
internal interface SetupCallback

/**
 * Everything one setup was started with, so a time out can start it again.
 */
internal class SetupAttempt(
    val handler: PlayerSetupHandler,
    val context: Context,
    val playerId: String,
    val videoId: String?,
    val videoParams: String?,
    val playerParameters: PlayerParameters,
    val playerListener: PlayerListener?,
    val videoListener: VideoListener?,
    val adListener: AdListener?,
    val playerSetupListener: Dailymotion.PlayerSetupListener,
    val startTimeMillis: Long
) : SetupCallback
