/*
 * Sends a free-text search to the configured search endpoint and parses the reply into a
 * SmartSearchResult. execute escapes parentheses, URL-encodes the text, has SearchEngineUtils
 * build the query string from it and the remote SearchParams, then cancels by this class name on
 * the ImageManager and submits a new SearchRequest. SearchRequest re-reads the body as UTF-8, and
 * onSuccess deserializes it with Gson into result before notifying the callback.
 */
package app.election.fetch

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ImageManager
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import search.result.SmartSearchResult

class SearchDataLoader(
    private val context: Context,
    private val data: String
) : FetchTask {

    var result: SmartSearchResult? = null

    @Suppress("TooGenericExceptionCaught")
    override fun execute(callback: LoadCallback) {
        callback.onStart()
        val apiSearchUrl = EndpointResolver.getSanitizedUrl()
        try {
            val searchValue = EndpointResolver.getConfig()?.params
            val encodedQuery = escapeParentheses(data)
            val urlEncodedQueryValue = SearchEngineUtils.encodeQuery(encodedQuery)
            // Without a config the size falls back to 20, not SearchEngineUtils.DEFAULT_SIZE; this
            // value always wins in buildQuery because buildParams stores it under SIZE.
            val sizeValue = searchValue?.sizeValue ?: 20

            val params = SearchEngineUtils.buildParams(urlEncodedQueryValue, sizeValue)
            val urlQuery = SearchEngineUtils.buildQuery(params, searchValue)
            // An empty text makes buildQuery return "", so the URL is then the bare search URL.
            val goodURL = "$apiSearchUrl$urlQuery"
            AppLog.error(SearchDataLoader::class.java.name, goodURL)

            val imageManager = ImageManager.getInstance(context)
            imageManager.cancel(SearchDataLoader::class.java.name)
            imageManager.submit(SearchRequest(goodURL, callback))
        } catch (e: Exception) {
            AppLog.error(SearchDataLoader::class.java.name, e.message ?: "")
        }
    }

    inner class SearchRequest(apiUrl: String, callback: LoadCallback) : StringRequest(
        apiUrl,
        { onSuccess(this@SearchDataLoader, callback, it) },
        { onError(callback, it) }
    ) {
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val utf8String: String
            val charset = HttpHeaderParser.parseCharset(response.headers)
            val charsetCharset = Charset.forName(charset)
            // The body is decoded with the charset from the response headers, re-encoded with that
            // same charset, and the resulting bytes decoded as UTF-8; when the headers name UTF-8
            // this is a plain round trip.
            utf8String = try {
                val s = String(response.data, charsetCharset)
                String(s.toByteArray(charsetCharset), Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                return Response.error(ParseError(e))
            }
            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response))
        }
    }

    companion object {
        private fun escapeParentheses(input: String): String {
            // Puts a backslash before each "(" or ")", e.g. "a(b)" becomes "a\(b\)"; in the
            // replacement, the doubled backslash yields one literal backslash and $0 the matched
            // character.
            return Regex("\\(|\\)").replace(input, "\\\\$0")
        }

        private fun onSuccess(loader: SearchDataLoader, callback: LoadCallback, response: String) {
            try {
                // A Gson failure is logged and reported through onError instead of onSuccess, and
                // result keeps its earlier value.
                loader.result = Gson().fromJson(response, SmartSearchResult::class.java)
                callback.onSuccess()
            } catch (e: Exception) {
                AppLog.error(loader::class.java.name, e.message ?: "")
                callback.onError(e)
            }
        }

        private fun onError(callback: LoadCallback, error: VolleyError?) {
            callback.onError(error!!)
        }
    }
}
