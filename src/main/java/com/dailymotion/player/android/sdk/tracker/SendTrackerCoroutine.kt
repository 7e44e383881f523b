/*
 * Sends one tracker event. Listeners first get onEvent, then the payload is posted on
 * Dispatchers.IO, and listeners then get onSuccess or onError.
 */
package com.dailymotion.player.android.sdk.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendTracker(tracker: TrackerContext, event: TrackerEvent) {
    tracker.events.forEach(TrackerPayloadLambda(tracker, event))
    val error = try {
        val executor = TrackerEndpoint()
        val payload = event.toJson()
        val eventName = event.eventName
        withContext(Dispatchers.IO) {
            executor.sendEvent(payload = payload, eventName = eventName)
        }
    } catch (e: Exception) {
        // Exceptions from building the endpoint or the payload become an Error with no code.
        Error(e.localizedMessage, null)
    }
    tracker.events.forEach(TrackerErrorLambda(error, tracker, event))
}
