/*
 * Passes the payload under "subtitlesavailable" and keeps the given list of subtitle names by
 * reference.
 */
package com.dailymotion.player.android.sdk.webview.events

class SubtitlesAvailableEvent(
    payload: String,
    subtitles: List<String>,
) : PlayerEvent(payload, "subtitlesavailable") {

    val subtitles: List<String> = subtitles

}
