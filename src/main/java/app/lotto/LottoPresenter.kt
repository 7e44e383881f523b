/*
 * Fetches lotto results in two steps over the shared Volley queue. A tracker request gives the
 * page count, which goes to the view through loadPage; the view can answer with a Page event,
 * which fetches and parses that page. Network and parse failures both end in view.onError.
 */
package app.lotto

import app.gallery.GalleryResponse
import app.gallery.data.VolleyManager
import listeners.ResponseCallback
import org.json.JSONArray
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest
import vl.StringRequest
import com.android.volley.Request
import com.android.volley.VolleyError

/**
 * Loads lotto results pages for a view. Load reads the page count from the tracker beside the
 * pages, as the reverse listings do, and hands the newest page to view.loadPage; Page(n) asks for
 * page n. The answer goes to onResultsLoaded, a failure to onError.
 */
class LottoPresenter(private val view: View) {

    interface View {
        fun loadPage(page: Int)
        fun onResultsLoaded(response: GalleryResponse?)
        fun onError(e: Exception?)
    }

    sealed class Event {
        class Load : Event()
        class Page(val page: Int) : Event()
    }

    fun dispatch(event: Event) {
        when (event) {
            is Event.Load -> requestTracker()
            is Event.Page -> request(pageUrl(event.page))
        }
    }

    private fun requestTracker() {
        val request = JsonRequest(Request.Method.GET, TRACKER_URL, object : ResponseListener {
            override fun onSuccess(response: JSONObject?) {
                // A reply without a count field calls neither loadPage nor onError.
                if (response != null && response.has("count")) view.loadPage(response.getInt("count"))
            }

            override fun onError(error: VolleyError) {
                view.onError(error)
            }
        })
        // Both kinds of request share this tag, so cancelPendingRequests("getLottoResults") drops
        // them together.
        request.tag = REQUEST_TAG
        VolleyManager.addToRequestQueue(request)
    }

    private fun request(url: String) {
        val request = StringRequest(Request.Method.GET, url, object : ResponseCallback<String> {
            override fun onResponse(response: String) {
                // The page is parsed inside the listener so that a malformed page reaches onError;
                // the return keeps onResultsLoaded from also running.
                val results = try {
                    GalleryResponse.fromJson(JSONArray(response))
                } catch (e: Exception) {
                    view.onError(e)
                    return
                }
                view.onResultsLoaded(results)
            }

            override fun onError(error: VolleyError) {
                view.onError(error)
            }
        })
        request.tag = REQUEST_TAG
        VolleyManager.addToRequestQueue(request)
    }

    companion object {
        private const val REQUEST_TAG = "getLottoResults"
        private const val TRACKER_URL = "https://data.media.example/widgets/lotto/tracker"

        /**
         * Page n maps to lotto_n.gz; for example, a tracker count of 12 leads to lotto_12.gz.
         */
        fun pageUrl(page: Int): String = "https://data.media.example/widgets/lotto/lotto_$page.gz"
    }
}
