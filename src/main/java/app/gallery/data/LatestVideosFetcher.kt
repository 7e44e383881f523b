/*
 * Requests the latest-videos carousel list with a GET over Volley and relays the JSON object or
 * the error to a LatestVideosCallback.
 */
package app.gallery.data

import android.content.Context
import com.android.volley.Request
import com.eldera.eleksyon.utilities.ApiConfig
import com.android.volley.VolleyError
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

class LatestVideosFetcher(private val context: Context) {

    interface LatestVideosCallback {
        fun onSuccess(json: JSONObject?)
        fun onError(error: Exception?)
    }

    /**
     * The request is only queued here; the callback runs later, once the queued request completes.
     */
    fun fetchLatestVideos(callback: LatestVideosCallback) {
        val url = ApiConfig.getDataBaseUrl() +
                "/gno/widgets/carousel_lists/latest_videos"

        val volleyRequest = JsonRequest(
            Request.Method.GET,
            url,
            LatestVideosResponseListener(callback),
        )

        VolleyManager.addToRequestQueue(volleyRequest)
    }

    class LatestVideosResponseListener(
        private val callback: LatestVideosCallback
    ) : ResponseListener {

        override fun onSuccess(json: JSONObject?) {
            callback.onSuccess(json)
        }

        /**
         * The VolleyError is handed on as the callback's Exception argument, without logging.
         */
        override fun onError(error: VolleyError?) {
            callback.onError(error)
        }
    }
}
