package com.dailymotion.player.android.sdk.tracker

import com.dailymotion.player.android.sdk.logInfo

/**
 * Watches the tracking of one player view: each event before it is sent, then its outcome.
 */
internal open class TrackerListener {
    open fun onEvent(tracker: TrackerContext, playerViewId: String, urlString: String, event: TrackerEvent) {
        logInfo("[$playerViewId] tracking ${event.eventName} to $urlString")
    }

    open fun onSuccess(tracker: TrackerContext, playerViewId: String, urlString: String, event: TrackerEvent) {
        logInfo("[$playerViewId] tracked ${event.eventName}")
    }

    open fun onError(tracker: TrackerContext, playerViewId: String, urlString: String, event: TrackerEvent, errorReason: String) {
        logInfo("[$playerViewId] tracking ${event.eventName} failed: $errorReason")
    }
}
