/*
 * Fetches the geolocation JSON for one named region and keeps the parsed object in result. execute
 * reports onStart, derives the file name and a two-character prefix from the region name, and
 * fills both into the geolocation URL template. It then queues a JsonObjectRequest on the shared
 * ImageManager. The listener stores the JSONObject before calling onSuccess, and errors go
 * straight to onError.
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

class RegionFetcher(
    private val context: Context,
    private val regionName: String
) : FetchTask {
    private val stringHelper: Regex = EndpointResolver.hostPattern
    var result: Any? = null
    override fun execute(callback: LoadCallback) {
        callback.onStart()

        // Every match of hostPattern becomes an underscore; this local shadows the constructor
        // value.
        val regionName = stringHelper.replace(regionName, "_")
        // Takes the last two characters reversed, so "ABRA" gives "AR". Names shorter than two
        // characters make substring throw.
        val nameReversed = regionName.reversed().toString().substring(0, 2)

        val url = EndpointResolver.geolocationUrl.replace("{REVERSED_LAST_TWO_CHAR_OF_FILENAME}", nameReversed).replace("{FILENAME}", regionName)
        AppLog.error(RegionFetcher::class.java.name, "$url")

        val loader = ImageManager.getInstance(context)
        loader.submit(RegionRequest(url, callback))
    }

    inner class RegionRequest(apiUrl: String, callback: LoadCallback) : JsonObjectRequest(Request.Method.GET, apiUrl, null,
        Response.Listener { response -> handleResponse(this@RegionFetcher, callback, response) },
        Response.ErrorListener { error -> handleError(callback, error) }
    )

    companion object {
        private fun handleResponse(
            fetcher: RegionFetcher,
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
