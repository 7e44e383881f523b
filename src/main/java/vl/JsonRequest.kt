/*
 * Turns a response body into one JSONObject: bodyText unpacks a gzip body and decodes it with the
 * header charset, and the result goes to the listener. The listener is also given to Request as
 * its error listener, so parse and network failures reach its onErrorResponse.
 */
package vl

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener

/**
 * A request whose answer is one JSON object, handed to the listener on the main thread.
 */
open class JsonRequest(
    method: Int,
    paramUrl: String?,
    private val listener: ResponseListener?
) : Request<JSONObject>(method, paramUrl, listener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        return try {
            // The cache entry is built from the response headers, so Volley caches the answer as
            // those headers allow.
            Response.success(JSONObject(bodyText(response)), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: JSONException) {
            // A body that is not one JSON object becomes a ParseError.
            Response.error(ParseError(e))
        } catch (e: Exception) {
            // Other failures, such as a broken gzip stream, are reported the same way.
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: JSONObject) {
        // With no listener the parsed answer is dropped.
        listener?.onResponse(response)
    }
}
