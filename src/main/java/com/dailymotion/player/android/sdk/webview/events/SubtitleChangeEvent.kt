/*
 * Passes the payload under "subtitlechange" and also exposes the selected subtitle string.
 */
package com.dailymotion.player.android.sdk.webview.events

class SubtitleChangeEvent(
    payload: String,
    subtitle: String,
) : PlayerEvent(payload, "subtitlechange") {

    val subtitle: String = subtitle

}
