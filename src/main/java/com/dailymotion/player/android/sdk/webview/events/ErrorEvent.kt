/*
 * Error event whose code, title and message come from required payload fields.
 */
package com.dailymotion.player.android.sdk.webview.events

class ErrorEvent internal constructor(
    payload: String,
    val code: String,
    val title: String,
    val message: String
) : PlayerEvent(payload, "error")
