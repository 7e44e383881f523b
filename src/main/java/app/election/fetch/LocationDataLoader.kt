/*
 * Builds a geolocation URL from a region, province and city name and fetches it as a JSON object
 * through the shared ImageManager queue. execute signals onStart, normalizes each name with the
 * resolver's host pattern, fills the URL template's two placeholders and submits a
 * LocationRequest. Volley later routes the reply to the companion handlers, which store the JSON
 * in result before calling onSuccess, or pass the error on.
 */
package app.election.fetch

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ImageManager
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.eldera.eleksyon.utilities.AppLog
import org.json.JSONObject

class LocationDataLoader(
    private val context: Context,
    private val regionName: String,
    private val provinceName: String,
    private val cityName: String
) : FetchTask {

    private val regex = EndpointResolver.getHostPattern()

    var result: Any? = null

    @Suppress("MagicNumber")
    override fun execute(callback: LoadCallback) {
        callback.onStart()
        // Every match of the resolver pattern in each name becomes "_", and the three results are
        // joined with "_" below; e.g. "A", "B" and "C" give "A_B_C" when nothing in them matches.
        val normalizedRegionName = regex.replace(regionName, "_")
        val normalizedProvinceName = regex.replace(provinceName, "_")
        val normalizedCityName = regex.replace(cityName, "_")

        val filename = "${normalizedRegionName}_${normalizedProvinceName}_${normalizedCityName}"
        // The filename always holds at least two underscores, so substring(0, 2) cannot run out of
        // range. It takes the last two characters of the trimmed name reversed, e.g. "ab_c_d" gives "d_".
        // FILENAME itself is inserted untrimmed.
        val lastTwoChar = filename.trim().reversed().toString().substring(0, 2)

        val urlTemplate = EndpointResolver.getGeolocationUrl()
        val goodURL = urlTemplate
            .replace("{REVERSED_LAST_TWO_CHAR_OF_FILENAME}", lastTwoChar)
            .replace("{FILENAME}", filename)

        AppLog.error(LocationDataLoader::class.java.name, goodURL)
        val imageManager = ImageManager.getInstance(context)
        imageManager.submit(LocationRequest(goodURL, callback))
    }

    inner class LocationRequest(
        apiUrl: String,
        callback: LoadCallback
    ) : JsonObjectRequest(
        Method.GET,
        apiUrl,
        null,
        { onSuccess(this@LocationDataLoader, callback, it) },
        { onError(callback, it) }
    )

    companion object {
        private fun onSuccess(loader: LocationDataLoader, callback: LoadCallback, response: JSONObject) {
            // result is written before onSuccess fires, so the callback can read it there; it
            // keeps that JSONObject until a later successful fetch replaces it.
            loader.result = response
            callback.onSuccess()
        }
        private fun onError(callback: LoadCallback, error: VolleyError?) {
            callback.onError(error!!)
        }
    }
}
