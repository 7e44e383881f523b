/*
 * Fetches the headlines widget for one presenter type over Volley and relays the JSON or error to
 * a HeadlinesCallback; fetch simply delegates to fetchHeadlines.
 */
package app.gallery.data

import com.android.volley.Request
import com.eldera.eleksyon.utilities.ApiConfig
import com.android.volley.VolleyError
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

open class HeadlinesFetcher {
    // Callback interface for handling results
    interface HeadlinesCallback {
        fun onSuccess(json: JSONObject?)
        fun onError(error: Exception?)
    }

    open fun fetchHeadlines(presenterType: PresenterType, callback: HeadlinesCallback) {
        // The path suffix comes from presenterType.getPath(), so each presenter type maps to its
        // own headlines resource under the data base URL.
        val url = ApiConfig.getDataBaseUrl() + "/gno/widgets/headlines/" + presenterType.getPath()

        // Create JsonRequest with direct callback handling
        val jsonRequest = JsonRequest(
            Request.Method.GET,
            url,
            HeadlinesResponseListener(callback),
        )
        VolleyManager.addToRequestQueue(jsonRequest)
    }

    /** The name the view models and widgets call fetchHeadlines by. */
    open fun fetch(presenterTypes: Category, callback: HeadlinesCallback) {
        fetchHeadlines(presenterTypes, callback)
    }

    /**
     * Passes Volley's outcome straight through without logging. The VolleyError is delivered as
     * the callback's Exception parameter.
     */
    class HeadlinesResponseListener(private val callback: HeadlinesCallback) : ResponseListener {
        override fun onSuccess(json: JSONObject?) {
            callback.onSuccess(json)
        }

        override fun onError(error: VolleyError?) {
            callback.onError(error)
        }
    }
}
