/*
 * Outcome of a failed tracking send: a message and an optional error code.
 */
package com.dailymotion.player.android.sdk.tracker

internal data class Error(
    val message: String?,
    val errorCode: Int?
)
