/*
 * Requests the full-episodes featured list over Volley and hands the JSON result or error back
 * through a FullEpisodesCallback. The presenter type given at construction picks one of two fixed
 * files under the data base URL. A nested listener adapts Volley's callbacks to the caller's
 * interface and logs failures first.
 */
package app.gallery.data

import com.android.volley.Request
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.AppLog
import com.android.volley.VolleyError
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

class FullEpisodesFetcher @JvmOverloads constructor(
    private val type: PresenterType? = null
) {
    interface FullEpisodesCallback {
        fun onSuccess(json: JSONObject?)
        fun onError(error: Exception?)
    }

    fun fetchFullEpisodes(callback: FullEpisodesCallback) {
        // Only PresenterType._24Oras selects 24oras.gz. Any other type, including the null default
        // from the no-argument constructor, selects digiplay.gz.
        val url = if (type == PresenterType._24Oras) {
            ApiConfig.getDataBaseUrl() + "/gno/widgets/featured_lists/full_episodes/24oras.gz"
        } else {
            ApiConfig.getDataBaseUrl() + "/gno/widgets/featured_lists/full_episodes/digiplay.gz"
        }

        val jsonRequest = JsonRequest(
            Request.Method.GET,
            url,
            FullEpisodesResponseListener(callback, url),
        )
        VolleyManager.addToRequestQueue(jsonRequest)
    }

    /** The name the view models call [fetchFullEpisodes] by. */
    fun fetchEpisodes(callback: FullEpisodesCallback) = fetchFullEpisodes(callback)

    class FullEpisodesResponseListener(
        private val callback: FullEpisodesCallback,
        private val url: String
    ) : ResponseListener {

        override fun onSuccess(json: JSONObject?) {
            callback.onSuccess(json)
        }

        // Logs the requested URL under a fixed tag, so a failure can be tied to the file that
        // failed, then forwards the VolleyError unchanged.
        override fun onError(error: VolleyError?) {
            AppLog.error(
                "Headline24NewsDataPresenter",
                "Fail to fetch > $url: ${error?.message}"
            )
            callback.onError(error)
        }
    }

}
