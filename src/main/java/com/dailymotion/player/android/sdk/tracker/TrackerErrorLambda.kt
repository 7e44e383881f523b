/*
 * Applied to each TrackerListener after a send: a null error means success, and otherwise onError
 * gets a reason built from the code and the message.
 */
package com.dailymotion.player.android.sdk.tracker

internal class TrackerErrorLambda(
    private val error: Error?,
    private val tracker: TrackerContext,
    private val event: TrackerEvent
) : (TrackerListener) -> Unit {

    /**
     * For Error("Http error", 500) the reason is "code=500, message=Http error", and a null code
     * prints as "null". The url passed is always DEFAULT_URL.
     */
    override fun invoke(trackerListener: TrackerListener) {
        if(error == null) {
            trackerListener.onSuccess(
                tracker = tracker,
                playerViewId = tracker.playerViewId,
                urlString = TrackerEndpoint.DEFAULT_URL,
                event = event
            )
        } else {
            trackerListener.onError(
                tracker = tracker,
                playerViewId = tracker.playerViewId,
                urlString = TrackerEndpoint.DEFAULT_URL,
                event = event,
                errorReason = "code=${error.errorCode}, message=${error.message}"
            )
        }
    }
}
