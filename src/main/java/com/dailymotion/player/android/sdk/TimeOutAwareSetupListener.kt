/*
 * Receives one setup attempt's result from PlayerView and settles it against the time-out. Both
 * callbacks first remove the posted countdown runnable. They then drop the result if
 * SetupTimeOutLambda already marked the attempt timed out, because a retry owns the caller's
 * listener by then. Otherwise they reset the shared policy counters to 0 and 12 seconds and
 * forward to the caller's listener; success also records how long setup took.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.timeout.TimeOutPolicy
import com.dailymotion.player.android.sdk.webview.error.PlayerError

/**
 * A PlayerSetupListener wrapper that cancels the setup time-out countdown on setup completion.
 * If the setup succeeded, records the duration of the setup to the TimeOutPolicy.
 */
internal class TimeOutAwareSetupListener(
    val tag: String,
    private val playerView: PlayerView,
    private val setupState: SetupState
) : Dailymotion.PlayerSetupListener {

    override fun onPlayerSetupFailed(error: PlayerError) {
        logInfo(message = "==> [$tag] Setup KO: removing reference to Player@${playerView.hashCode()}")
        logInfo("==> [$tag] Cancelled Player@${playerView.hashCode()} time out countdown.")
        // Removing the runnable keeps the time-out from firing after a result has arrived; a null
        // countdown is skipped.
        setupState.countdown?.let { it.handler.removeCallbacks(it.runnable) }

        if (setupState.timedOut) {
            // Timeout has occurred, ignore failure
            logWarning("==> [$tag] Player@${playerView.hashCode()} setup failed after time out.", "dm_android_sdk")
        } else {
            // No timeout, propagate failure
            val attempt = setupState.callback as SetupAttempt
            with(attempt.handler.timeOutPolicy as TimeOutPolicy) {
                timeOutCount = 0
                timeOutSeconds = 12
            }
            attempt.playerSetupListener.onPlayerSetupFailed(error)
        }
    }

    override fun onPlayerSetupSuccess(player: PlayerView) {
        logInfo("==> [$tag] Setup OK: removing reference to Player@${playerView.hashCode()}")
        logInfo("==> [$tag] Cancelled Player@${playerView.hashCode()} time out countdown.")
        setupState.countdown?.let { it.handler.removeCallbacks(it.runnable) }

        if (setupState.timedOut) {
            // Timeout has occurred, ignore success
            logWarning("==> [$tag] Player@${playerView.hashCode()} setup success after time out.", "dm_android_sdk")
        } else {
            // No timeout, propagate success
            val attempt = setupState.callback as SetupAttempt
            // The duration runs in milliseconds from the start time taken in
            // PlayerSetupHandler.setup to this callback.
            val endTimestamp = System.currentTimeMillis()
            (attempt.handler.timeOutPolicy as? TimeOutPolicy)?.let { policy ->
                val duration = endTimestamp - attempt.startTimeMillis
                // Keep only the latest 5 durations
                if (policy.durations.size > 5) {
                    // Trimming before and after the add keeps the newest five. For example, five
                    // stored durations plus one new one make six, and the oldest is dropped.
                    policy.durations = policy.durations.drop(policy.durations.size - 5).toMutableList()
                }
                policy.durations.add(duration)
                if (policy.durations.size > 5) {
                    policy.durations = policy.durations.drop(policy.durations.size - 5).toMutableList()
                }
            }
            with(attempt.handler.timeOutPolicy as TimeOutPolicy) {
                timeOutCount = 0
                timeOutSeconds = 12
            }
            // Forwarded after the counters reset, so a setup started from this callback begins
            // with a count of 0.
            attempt.playerSetupListener.onPlayerSetupSuccess(player)
        }
    }
}
