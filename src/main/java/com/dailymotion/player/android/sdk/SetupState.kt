package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.timeout.TimeoutTimer

/**
 * Per-setup mutable state (countdown and timeOut flag).
 */
internal class SetupState(callback: SetupAttempt) {
    /**
     * Always a SetupAttempt; the time-out and listener code cast it back.
     */
    val callback: SetupCallback = callback
    /**
     * Set by SetupTimeOutLambda and read by TimeOutAwareSetupListener to drop late results.
     */
    var timedOut: Boolean = false
    /**
     * Null until PlayerSetupHandler assigns it, hence the safe calls when cancelling.
     */
    var countdown: TimeoutTimer? = null
}
