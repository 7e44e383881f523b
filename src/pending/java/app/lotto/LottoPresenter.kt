package app.lotto

import app.gallery.GalleryResponse
import app.gallery.data.VolleyManager
import listeners.ResponseCallback
import org.json.JSONArray
import vl.StringRequest
import com.android.volley.Request
import com.android.volley.VolleyError

/**
 * Loads lotto results pages for a view. Load asks for the latest page; Page(n) for page n. The
 * answer goes to onResultsLoaded, a failure to onError.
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
            is Event.Load -> request(pageUrl(1))
            is Event.Page -> request(pageUrl(event.page))
        }
    }

    private fun request(url: String) {
        val request = StringRequest(Request.Method.GET, url, object : ResponseCallback<String> {
            override fun onResponse(response: String) {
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

        fun pageUrl(page: Int): String = "https://data.media.example/widgets/lotto/lotto_$page.gz"
    }
}
