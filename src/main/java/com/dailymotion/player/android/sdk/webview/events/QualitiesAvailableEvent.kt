/*
 * Passes the payload under "qualitiesavailable" and keeps the given list of quality names by
 * reference.
 */
package com.dailymotion.player.android.sdk.webview.events

class QualitiesAvailableEvent(
    payload: String,
    qualities: List<String>,
) : PlayerEvent(payload, "qualitiesavailable") {

    val qualities: List<String> = qualities

}
