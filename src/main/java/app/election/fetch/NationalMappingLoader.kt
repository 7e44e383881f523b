/*
 * Fetches the national map result mapping. load looks up the endpoint in EndpointResolver's config
 * and reports an error when there is none. Otherwise it submits a NationalRequest through
 * ImageManager. The request decodes the body to text, Gson turns it into a NationalMapping stored
 * in mapping, and only then is onSuccess called, so callbacks can read mapping. onStart is always
 * called before anything else.
 */
package app.election.fetch

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ImageManager
import app.vicepresident.NationalMapping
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
 * Fetch the national map election result mapping from API
 */
class NationalMappingLoader(private val context: Context) : FetchTask {

    /**
     * Holds the endpoint used by the last load call, or null when the config had none.
     */
    var url: String? = null

    /**
     * Null until a response parses. A parse that throws leaves the previous value in place.
     */
    var mapping: NationalMapping? = null

    override fun load(callback: LoadCallback) {
        callback.onStart()

        url = EndpointResolver.config?.nationalMapping

        if (url != null) {
            AppLog.error(NationalMappingLoader::class.java.name, url ?: "")

            // Asks ImageManager to cancel by this class's name before the new request is
            // submitted.
            ImageManager.getInstance(context).cancel(NationalMappingLoader::class.java.name)

            // url is a mutable property, so the null check does not smart-cast it; that is why
            // url!! is needed here.
            ImageManager.getInstance(context).submit(
                    NationalRequest(
                            url!!,
                            callback
                    )
            )
            return
        }

        // Reached only when the config or its nationalMapping entry is null, so no request is
        // sent.
        callback.onError(IllegalArgumentException("national mapping url api is invalid"))
    }

    private inner class NationalRequest(apiUrl: String, callback: LoadCallback) : StringRequest(
            apiUrl,
            { response ->
                try {
                    // A Gson failure lands in the catch and goes to onError, and onSuccess is
                    // skipped.
                    mapping = Gson().fromJson(response, NationalMapping::class.java)
                    callback.onSuccess()
                } catch (iae: Exception) {
                    AppLog.error(javaClass.name, iae.message ?: "")
                    callback.onError(iae)
                }
            },
            { callback.onError(it!!) }
    ) {
        // The body is decoded with the charset from the headers, re-encoded in that charset and
        // read back as UTF-8. With no charset header Volley's parser gives ISO-8859-1, so the raw
        // bytes round-trip unchanged and end up read as UTF-8.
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

}
