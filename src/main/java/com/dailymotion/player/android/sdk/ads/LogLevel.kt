/*
 * Marker objects for log levels. AdsLogger only tests whether a level is in a set, so the objects
 * carry no ordering.
 */
package com.dailymotion.player.android.sdk.ads

import com.dailymotion.player.android.sdk.ads.utils.ApiMarker

@ApiMarker
sealed class LogLevel {
    @ApiMarker
    object All : LogLevel()

    @ApiMarker
    object Debug : LogLevel()

    @ApiMarker
    object Info : LogLevel()

    @ApiMarker
    object Warning : LogLevel()

    @ApiMarker
    object Error : LogLevel()

    @ApiMarker
    object None : LogLevel()
}
