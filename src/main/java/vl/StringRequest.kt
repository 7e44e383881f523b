/*
 * Returns the response body as text through bodyText, which unpacks gzip and honours the header
 * charset. The callback also serves as the error listener, so every failure reaches its
 * onErrorResponse.
 */
package vl

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import listeners.ResponseCallback

/**
 * A request whose answer is the body text, handed to the callback on the main thread.
 */
open class StringRequest(
    method: Int,
    url: String?,
    private val callback: ResponseCallback<String>?
) : Request<String>(method, url, callback) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        return try {
            // The cache entry comes from the response headers.
            Response.success(bodyText(response), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            // Any failure while unpacking or decoding becomes a ParseError.
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: String) {
        // With no callback the text is dropped.
        callback?.onResponse(response)
    }
}
