/*
 * Immutable value holding an error's code, title and message strings, with data-class equality and
 * copy.
 */
package com.dailymotion.player.android.sdk.webview.error

import com.dailymotion.player.android.sdk.utils.Keep

@Keep
data class PlayerError(
    val code: String,
    val title: String,
    val message: String,
)
