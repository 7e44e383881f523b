/*
 * Fetches the senatorial map result mapping. load reads the endpoint from EndpointResolver's
 * config and reports an error when it is missing. Otherwise it submits a SenatorialRequest through
 * ImageManager. That request decodes the body to text, Gson maps it to a SenatorMapping stored in
 * mapping, and onSuccess is called only after that assignment. onStart is always called first.
 */
package app.election.fetch

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ImageManager
import app.vicepresident.SenatorMapping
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
 * Fetch the senatorial map election result mapping from API
 */
class SenatorialMappingLoader(private val context: Context) : FetchTask {

    /**
     * Endpoint used by the last load call, or null when the config did not provide one.
     */
    var url: String? = null

    /**
     * Null until a response parses. A parse that throws keeps the previous value.
     */
    var mapping: SenatorMapping? = null

    override fun load(callback: LoadCallback) {
        callback.onStart()

        url = EndpointResolver.config?.senatorMapping

        if (url != null) {
            AppLog.error(SenatorialMappingLoader::class.java.name, url ?: "")

            // Asks ImageManager to cancel by this class's name before the new request goes out.
            ImageManager.getInstance(context).cancel(SenatorialMappingLoader::class.java.name)

            // url is a mutable property, so it is not smart-cast after the null check; url!! is
            // required.
            ImageManager.getInstance(context).submit(
                    SenatorialRequest(
                            url!!,
                            callback
                    )
            )
            return
        }

        // Reached only when the config or its senatorMapping entry is null, so nothing is fetched.
        callback.onError(IllegalArgumentException("senatorial mapping url api is invalid"))
    }

    private inner class SenatorialRequest(apiUrl: String, callback: LoadCallback) : StringRequest(
            apiUrl,
            { response ->
                try {
                    // A Gson exception skips onSuccess and is reported through onError instead.
                    mapping = Gson().fromJson(response, SenatorMapping::class.java)
                    callback.onSuccess()
                } catch (iae: Exception) {
                    AppLog.error(javaClass.name, iae.message ?: "")
                    callback.onError(iae)
                }
            },
            { callback.onError(it!!) }
    ) {
        // The body is decoded with the header charset, re-encoded with it and read as UTF-8. With
        // no charset header the ISO-8859-1 default preserves the bytes, so the body is effectively
        // read as UTF-8.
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
