package com.dailymotion.player.android.sdk.timeout

/**
 * The time-out policy of the player setups, shared by every setup of the SDK.
 */
interface TimeOutStrategy

/**
 * Counts the time outs of the current setup chain (at most [maxAttempts] attempts), holds the
 * derived time out in seconds (-1: not derived yet) and the durations of the latest successful
 * setups in milliseconds.
 */
class TimeOutPolicy(val maxAttempts: Int) : TimeOutStrategy {
    var timeOutCount: Int = 0
    var timeOutSeconds: Int = -1
    var durations: MutableList<Long> = mutableListOf()
}
