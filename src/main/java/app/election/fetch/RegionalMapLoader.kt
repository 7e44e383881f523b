/*
 * Fetches the result summary for one region, optionally narrowed to a province, city and barangay.
 * load cleans each name, joins them into a filename, records the selection, and hands the filename
 * to executeRequest. executeRequest builds the URL and submits a RegionRequest through
 * ImageManager. The response is parsed into LocalVotes, tagged with its URL and selection, then
 * stored in result before onSuccess runs.
 */
package app.election.fetch

import android.content.Context
import app.candidate.BulletText
import app.candidate.LocalVotes
import app.config.EndpointResolver
import app.imageloader.ImageManager
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Fetch regional or local map election result summary from API
 */
class RegionalMapLoader(
    private val context: Context,
    private val regionName: String,
    private val province: String? = null,
    private val city: String? = null,
    private val barangay: String? = null
) : FetchTask {

    /**
     * Each match of this pattern in a name is replaced with an underscore before the name goes
     * into the filename.
     */
    private val stringUtils = EndpointResolver.hostPattern

    var url: String? = null

    /**
     * Typed Any? but only ever assigned the LocalVotes parsed by RegionRequest. It stays null if
     * that parse yields nothing.
     */
    var result: Any? = null

    /**
     * The selection built by load and attached to each parsed result. The response lambda reads it
     * from the enclosing instance.
     */
    private var params: BulletText? = null

    override fun load(callback: LoadCallback) {
        callback.onStart()

        val region = stringUtils.replace(regionName, "_")
        val province = this.province?.let { stringUtils.replace(it, "_") }
        val city = this.city?.let { stringUtils.replace(it, "_") }
        val barangay = this.barangay?.let { stringUtils.replace(it, "_") }

        // Null parts are skipped. For example, region "R", province "P", no city and barangay "B"
        // give "R_P_B".
        val filename = StringBuilder(region)

        province?.let { filename.append("_$province") }
        city?.let { filename.append("_$city") }
        barangay?.let { filename.append("_$barangay") }

        // Uses the original, uncleaned names rather than the underscored ones used in the
        // filename.
        params = BulletText("", null, null, regionName, this.province, this.city, this.barangay)

        executeRequest(filename, callback)
    }

    private fun executeRequest(filename: StringBuilder, listener: LoadCallback) {

        // The endpoint template holds a {FILENAME} placeholder for the sanitized region path
        val apiURL = EndpointResolver.jsonUrl.replace(
            "{FILENAME}", filename.toString()
        )

        // Stored before submitting so callers can see which endpoint the current request targets.
        url = apiURL

        AppLog.error(RegionalMapLoader::class.java.name, apiURL)

        // Asks ImageManager to cancel by this class's name before submitting the new request.
        ImageManager.getInstance(context).cancel(RegionalMapLoader::class.java.name)

        ImageManager.getInstance(context).submit(
            RegionRequest(apiURL, listener)
        )
    }

    private inner class RegionRequest(apiUrl: String, callback: LoadCallback) : StringRequest(
        apiUrl, { response ->

            try {
                // parseMapping rethrows Gson failures, so bad JSON reaches the catch below and
                // becomes onError.
                val parsed = parseMapping(response!!)

                // Gson returns null for an empty body, so these calls are skipped. result becomes
                // null and onSuccess still fires.
                parsed?.filter = apiUrl
                parsed?.selection = params
                parsed?.applySelection()

                // Set before onSuccess so the callback can read it. A body that fails to parse
                // is reported through onError instead.
                result = parsed

                callback.onSuccess()
            }
            catch (iae: Exception) {
                AppLog.error(javaClass.name, iae.message ?: "")
                callback.onError(iae)
            }
        }, { error ->
            callback.onError(error!!)
        })
    {
        // Decodes with the header charset, re-encodes in that charset and reads the bytes as
        // UTF-8. With no charset header the ISO-8859-1 default round-trips the bytes, so the body
        // is read as UTF-8.
        public override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val parsed: String
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            try {
                parsed = String(response.data, charset)
                return Response.success(
                    String(parsed.toByteArray(charset), Charset.forName("UTF-8")),
                    HttpHeaderParser.parseCacheHeaders(response)
                )
            } catch (e: UnsupportedEncodingException) {
                return Response.error(ParseError(e))
            }
        }
    }

    private fun parseMapping(raw: String?): LocalVotes? {
        var region: LocalVotes? = null
        val gson = Gson()
        try {
            region = gson.fromJson(raw, LocalVotes::class.java)
        }
        catch (iae: Exception) {
            AppLog.error(javaClass.name, iae.message ?: "")
            // Logs, then rethrows to RegionRequest's catch, which logs the message again and
            // reports it through onError.
            throw iae
        }
        return region
    }
}
