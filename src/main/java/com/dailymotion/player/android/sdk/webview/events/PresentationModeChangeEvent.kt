/*
 * Presentation mode change event, where mode is the payload's required "mode" string.
 */
package com.dailymotion.player.android.sdk.webview.events

class PresentationModeChangeEvent internal constructor(
    payload: String,
    val mode: String
) : PlayerEvent(payload, "presentationmodechange")
