/*
 * Loads the election configuration JSON and keeps it as an ElectionConfig in pollData. execute
 * calls onStart, takes the URL from ElectionUiHelper.getConfigUrl(false), calls cancel on the
 * shared ImageManager with this class's name and queues a PollDataRequest. The listener parses the
 * decoded body with Gson, stores it, then calls onSuccess; parse exceptions and Volley errors go
 * to onError.
 */
package app.election.fetch

import android.content.Context
import app.candidate.ElectionConfig
import app.imageloader.ImageManager
import app.imageloader.ElectionUiHelper
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class PollDataFetcher(
    private val context: Context
) : FetchTask {
    /**
     * Replaced on each successful response. Gson returns null for an empty body, so this can be
     * null even after onSuccess.
     */
    var pollData: ElectionConfig? = null

    override fun execute(callback: LoadCallback) {
        callback.onStart()

        val url = ElectionUiHelper.getConfigUrl(false)
        AppLog.error(PollDataFetcher::class.java.name, url)
        ImageManager.getInstance(context).cancel(PollDataFetcher::class.java.name)
        val loader = ImageManager.getInstance(context)
        // The assertion throws before any request is queued if getConfigUrl returns null, after
        // onStart has already been reported.
        loader.submit(PollDataRequest(url!!, callback))
    }

    inner class PollDataRequest(apiUrl: String, callback: LoadCallback) : com.android.volley.toolbox.StringRequest(
        apiUrl, Response.Listener { response -> handleResponse(this@PollDataFetcher, callback, response) },
        Response.ErrorListener { error ->
            handleError(callback,error)
        }) {
        // Uses the same decoding as the favorites request: under Volley's ISO-8859-1 default, the
        // round trip turns the raw bytes into UTF-8 text.
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            var parsed = ""
            val parse = com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers)
            val charset = Charset.forName(parse)
            try {
                // Re-read the body in the response charset and decode it as UTF-8
                parsed = String(response.data, charset)
                parsed = String(parsed.toByteArray(charset), Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return Response.error(ParseError(e))
            }
            return Response.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response))
        }
    }

    companion object {
        private fun handleResponse(
            requestFetcher: PollDataFetcher,
            callback: LoadCallback,
            response: String?
        ) {
            try {
                val gson = Gson()
                requestFetcher.pollData = gson.fromJson(response, ElectionConfig::class.java)
                callback.onSuccess()
            } catch (e: Exception){
                AppLog.error(requestFetcher.javaClass.name, e.message ?: "")
                callback.onError(e)
            }

        }

        private fun handleError(
            callback: LoadCallback,
            error: VolleyError?
        ) {
            callback.onError(error!!)
        }
    }

}
