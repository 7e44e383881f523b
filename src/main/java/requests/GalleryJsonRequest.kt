package requests

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import listener.ArticleLoadListener
import org.json.JSONArray
import vl.bodyText

/**
 * A GET whose answer is a JSON array (photo galleries, lists), handed to the listener on the main
 * thread.
 */
open class GalleryJsonRequest(
    url: String?,
    private val listener: ArticleLoadListener?
) : Request<JSONArray>(Method.GET, url, listener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        return try {
            Response.success(JSONArray(bodyText(response)), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: JSONArray) {
        listener?.onResponse(response)
    }
}
