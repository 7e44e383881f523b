/*
 * Applied to each TrackerListener before a send, passing the context, player view id, DEFAULT_URL
 * and event to onEvent.
 */
package com.dailymotion.player.android.sdk.tracker

internal class TrackerPayloadLambda(
    private val tracker: TrackerContext,
    private val event: TrackerEvent
) : (TrackerListener) -> Unit {

    override fun invoke(trackerListener: TrackerListener) {
        trackerListener.onEvent(
            tracker = tracker,
            playerViewId = tracker.playerViewId,
            urlString = TrackerEndpoint.DEFAULT_URL,
            event = event
        )
    }
}
