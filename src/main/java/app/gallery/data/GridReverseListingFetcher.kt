/*
 * Builds URLs under Utility.dataBaseUrl for grid_reverse_listing widgets and sends GET requests
 * through VolleyManager, forwarding each outcome to the adapter passed in. fetchTrackerCount turns
 * the response's "count" into a Tracker2 and hands it to adapter.onTracker. fetchListingPage takes
 * a Tracker2 and puts its countValue in the path. fetchLatestListing targets the v2 endpoint
 * instead.
 */
package app.gallery.data

import app.model.Tracker2
import com.android.volley.Request
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.android.volley.VolleyError
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

/**
 * Volley implementation for fetching grid_reverse_listing data.
 *
 * @param adapter The RelatedContentAdapter instance for handling responses
 */
class GridReverseListingFetcher(private val adapter: RelatedContentAdapter) : RelatedContentLoader {


    override fun fetchListingPage(tracker: Tracker2, presenterTypes: Category) {
        // Example: slug "news" with countValue 12 gives
        // {dataBaseUrl}/gno/widgets/grid_reverse_listing/news/12.
        val url = Utility.dataBaseUrl+"/gno/widgets/grid_reverse_listing/" + presenterTypes.slug+"/"+tracker.countValue


        val request = JsonRequest(method = Request.Method.GET,
            paramUrl = url,
            listener = object : ResponseListener {
                override fun onError(error: VolleyError) {
                    adapter.onError(error)
                }
                override fun onSuccess(response: JSONObject?) {
                    adapter.onResponse(response)
                }
            })

        VolleyManager.add(request)

    }

    /**
     * Fetch the latest listing.
     * Endpoint: /gno/widgets/grid_reverse_listing_v2/{slug}/latest, with ".gz" outside staging
     */
    override fun fetchLatestListing(presenterTypes: Category) {
        AppLog.debug(this::class.java.name, "Current Flavor: production")
        var url = Utility.dataBaseUrl + "/gno/widgets/grid_reverse_listing_v2/" + presenterTypes.slug + "/latest"
        // Both sides are fixed literals that never match, so the negation is true and ".gz" is
        // appended on every call.
        if (!"production".equals("staging", ignoreCase = true))
            url = "$url.gz"

        AppLog.debug(this::class.java.name, "Fetching URL: $url")
        // Method 0 is Volley's GET; success and failure both go straight to the adapter.
        val request = JsonRequest(
            method = 0, // GET
            paramUrl = url,
            listener = object : ResponseListener {
                override fun onError(error: VolleyError) {
                    adapter.onError(error)
                }
                override fun onSuccess(response: JSONObject?) {
                    adapter.onResponse(response)
                }
            }
        )

        VolleyManager.add(request)
    }

    override fun fetchTrackerCount(presenterTypes: Category) {
        val url = Utility.dataBaseUrl+"/gno/widgets/grid_reverse_listing/" + presenterTypes.slug+"/tracker"

        val request = JsonRequest(method = Request.Method.GET,
            paramUrl = url,
            listener = object : ResponseListener {
                override fun onError(error: VolleyError) {
                    AppLog.error(javaClass.name, "onFailure: $error")
                    adapter.onError(error)
                }
                override fun onSuccess(response: JSONObject?) {
                    // A null body, or one without "count", reaches neither onTracker nor onError,
                    // so the adapter hears nothing for that request.
                    if(response!=null && response.has("count")){
                        var tracker= Tracker2(response.getLong("count"))
                        adapter.onTracker(tracker)
                    }
                }

            })

        VolleyManager.add(request)

    }
}
