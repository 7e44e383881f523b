package com.dailymotion.player.android.sdk.webview.events

/**
 * The constructor takes subtitleList but exposes it as subtitles, with elements typed Any.
 */
class SubtitlesAvailableEvent(
    payload: String,
    subtitleList: List<Any>,
) : PlayerEvent(payload, "subtitlesavailable") {

    val subtitles: List<Any> = subtitleList

}
