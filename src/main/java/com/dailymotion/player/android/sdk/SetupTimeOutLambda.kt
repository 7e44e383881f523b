/*
 * Handles a setup countdown that expires. It marks the attempt as timed out so its later result is
 * ignored, counts the time-out on the shared policy, and then either reruns the whole setup or
 * gives up with an error.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.timeout.TimeOutPolicy
import com.dailymotion.player.android.sdk.webview.error.PlayerError

internal class SetupTimeOutLambda(
    private val setupState: SetupState,
    private val playerView: PlayerView
) : () -> Unit {

    override fun invoke() {
        // This must come before the retry, because TimeOutAwareSetupListener checks this flag to
        // drop the stale view's late success or failure.
        setupState.timedOut = true
        val attempt = setupState.callback as SetupAttempt

        val policy = attempt.handler.timeOutPolicy as TimeOutPolicy
        with(policy) {
            // bump timeout count
            timeOutCount += 1

            // The first time-out makes the count 1 and retries with a new PlayerView, a new state
            // and a 12-second countdown, since the count is no longer 0. The second time-out makes
            // the count 2 and fails.
            val canRetry = timeOutCount < 2
            // Log time out count and retry flag for diagnostics
            logWarning("==> Time out for Player@${playerView.hashCode()} setup reached: timeOutCount=$timeOutCount, canRetry=$canRetry", "dm_android_sdk")
            if (canRetry) {
                // Retry the full setup flow on the same handler; any success/failure later will clear timeOutCount
                attempt.handler.setup(
                    context = attempt.context,
                    playerId = attempt.playerId,
                    videoId = attempt.videoId,
                    videoParams = attempt.videoParams,
                    playerParameters = attempt.playerParameters,
                    playerListener = attempt.playerListener,
                    videoListener = attempt.videoListener,
                    adListener = attempt.adListener,
                    playerSetupListener = attempt.playerSetupListener
                )
            } else {
                // Reset timeout counters so subsequent attempts start fresh
                timeOutCount = 0
                timeOutSeconds = 12
                // Reached maximum retries
                logWarning("==> Time out: reached maximum attempt to create Player@${playerView.hashCode()}", "dm_android_sdk")

                val formattedError = PlayerError(
                    code = "-1",
                    title = "Player setup failed",
                    message = "Reached maximum attempt to create a player. Try again later"
                )
                // Reported with code -1 straight to the caller's listener, not through
                // TimeOutAwareSetupListener.
                attempt.playerSetupListener.onPlayerSetupFailed(formattedError)
            }
        }
    }

}
