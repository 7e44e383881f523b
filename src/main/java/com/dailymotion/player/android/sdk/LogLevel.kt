package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

/**
 * Player log levels to define what kind
 * of logs you want to print or get.
 */
@PublicApi
public sealed class LogLevel {

    /**
     * Debug log messages.
     */
    public object Debug : LogLevel()

    /**
     * Informational messages.
     */
    public object Info : LogLevel()

    /**
     * Warning messages.
     */
    public object Warning : LogLevel()

    /**
     * Error messages.
     */
    public object Error : LogLevel()

    /**
     * Group of all the log levels exposed above.
     */
    public object All : LogLevel()

    /**
     * No log level.
     */
    public object None : LogLevel()

}
