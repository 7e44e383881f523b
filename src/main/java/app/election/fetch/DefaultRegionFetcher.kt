/*
 * Requests the default region's geolocation JSON over Volley and keeps the parsed object for the
 * caller. execute reports onStart, builds the URL from fixed name parts and queues a
 * JsonObjectRequest on the shared ImageManager. The response listener stores the JSONObject in
 * result before calling onSuccess, so callers should read result only after that callback.
 */
package app.election.fetch

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ImageManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.eldera.eleksyon.utilities.AppLog
import org.json.JSONObject

class DefaultRegionFetcher(
    private val context: Context
) : FetchTask {
    /**
     * Holds the last JSONObject response; stays null until a request succeeds and is left
     * untouched on error.
     */
    var result: Any? = null

    override fun execute(callback: LoadCallback) {
        callback.onStart()

        // Fixed pair following the same rule as the named-region fetchers: "REGION" reversed is
        // "NOIGER", whose first two characters give "NO".
        val nameReversed = "NO"
        val name = "REGION"
        val url = EndpointResolver.geolocationUrl.replace("{REVERSED_LAST_TWO_CHAR_OF_FILENAME}", nameReversed).replace("{FILENAME}", name)
        AppLog.error(DefaultRegionFetcher::class.java.name, "$url")

        val loader = ImageManager.getInstance(context)
        loader.submit(DefaultRegionRequest(url, callback))
    }

    inner class DefaultRegionRequest(apiUrl: String, callback: LoadCallback) : JsonObjectRequest(
        Request.Method.GET, apiUrl, null,
        Response.Listener { response -> handleResponse(this@DefaultRegionFetcher, callback, response) },
        Response.ErrorListener { error -> handleError(callback, error) },
    )

    companion object {
        private fun handleResponse(
            fetcher: DefaultRegionFetcher,
            callback: LoadCallback,
            response: JSONObject
        ) {
            fetcher.result = response
            callback.onSuccess()
        }

        private fun handleError(
            callback: LoadCallback,
            error: VolleyError?
        ) {
            callback.onError(error!!)
        }
    }
}
