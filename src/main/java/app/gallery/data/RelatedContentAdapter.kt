package app.gallery.data

import app.model.Tracker2
import org.json.JSONObject

/**
 * Receives what a [RelatedContentLoader] fetched. Loaders and receivers name the calls in several
 * ways; a receiver overrides one name of each kind and the defaults pass the others on to it.
 */
interface RelatedContentAdapter {

    fun onError(e: Exception?)

    /** A loaded page or list. */
    fun onResponse(response: JSONObject?) = onResult(response)

    fun onSuccess(response: JSONObject?) = onResult(response)

    fun onResult(response: JSONObject?) = onDataLoaded(response)

    fun onDataLoaded(data: JSONObject?) = onRelatedLoaded(data)

    fun onRelatedLoaded(e: JSONObject?) {}

    /** A new position in the listing. */
    fun onTracker(tracker: Tracker2) = attachTracker(tracker)

    fun add(tracker: Tracker2) = attachTracker(tracker)

    fun attachTracker(tracker: Tracker2) = onRequest(tracker)

    fun onRequest(tracker: Tracker2) = onTrackerUpdated(tracker)

    fun onTrackerUpdated(tracker: Tracker2) {}
}
