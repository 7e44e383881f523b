/*
 * Starts a player setup guarded by a time-out. Each call packs every argument into a SetupAttempt,
 * wraps it in a SetupState, creates a fresh PlayerView and arms a countdown whose expiry runs
 * SetupTimeOutLambda. The view's result goes through TimeOutAwareSetupListener, which cancels the
 * countdown and forwards to the caller's listener unless the time-out already fired. The handler's
 * TimeOutPolicy is shared by all attempts: its counters set the countdown length and decide
 * retries, and SetupTimeOutLambda may call setup again on this same handler.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.TimeOutPolicy
import com.dailymotion.player.android.sdk.timeout.TimeOutStrategy
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer
import java.util.concurrent.TimeUnit

class PlayerSetupHandler(timeOutPolicy: TimeOutPolicy) {

    val timeOutPolicy: TimeOutStrategy = timeOutPolicy

    fun setup(
        context: Context,
        playerId: String,
        videoId: String?,
        videoParams: String?,
        playerParameters: PlayerParameters,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?,
        playerSetupListener: Dailymotion.PlayerSetupListener
    ) {
        // Recorded so a successful setup can add its duration to the policy.
        val startTime = System.currentTimeMillis()

        val attempt = SetupAttempt(
            handler = this,
            context = context,
            playerId = playerId,
            videoId = videoId,
            videoParams = videoParams,
            playerParameters = playerParameters,
            playerListener = playerListener,
            videoListener = videoListener,
            adListener = adListener,
            playerSetupListener = playerSetupListener,
            startTimeMillis = startTime
        )

        val state = SetupState(attempt)
        val countdownSeconds = (timeOutPolicy as TimeOutPolicy)
            .let {
                // Only a first attempt with recorded durations, and with timeOutSeconds not -1,
                // gets a derived countdown; retries use 12. Example: an average of 3500 ms gives 3
                // + 3 = 6 seconds, while an average of 15000 ms stores 18 but counts down 12.
                if (it.timeOutCount == 0 && it.timeOutSeconds != -1 &&
                    it.durations.isNotEmpty()
                ) {
                    // Derive the time out from the recorded setup durations, capped at 12 seconds
                    it.timeOutSeconds = TimeUnit.MILLISECONDS.toSeconds(it.durations.average().toLong()).toInt() + 3
                    it.timeOutSeconds.coerceAtMost(12)
                } else {
                    12
                }
            }

        // Create a new PlayerView
        val playerView = PlayerView(context)

        val tag = "${playerView.hashCode()}"
        logInfo("==> [$tag] Init: saved reference to newly created Player@${playerView.hashCode()}")

        val countdown = TimeoutTimer(
            seconds = countdownSeconds,
            onTimeOut = SetupTimeOutLambda(state, playerView)
        )
        // Stored in the state so TimeOutAwareSetupListener can remove the posted runnable when
        // setup reports back.
        state.countdown = countdown
        countdown.handler.postDelayed(countdown.runnable, TimeUnit.SECONDS.toMillis(countdownSeconds.toLong()))

        logInfo("==> [$tag] Started Player@${playerView.hashCode()} setup time out countdown of: $countdownSeconds seconds.")

        playerView.initialize(
            playerId = playerId,
            videoId = videoId,
            playlistId = videoParams,
            playerParameters = playerParameters,
            playerListener = playerListener,
            videoListener = videoListener,
            adListener = adListener,
            playerSetupListener = TimeOutAwareSetupListener(
                tag = tag,
                playerView = playerView,
                setupState = state
            )
        )
    }

}
