/*
 * Loads the E25 headline feed: fetch builds one GET request for a fixed URL and hands it to
 * VolleyManager. The nested listener then passes the JSONObject or VolleyError unchanged to the
 * HeadlinesCallback given to fetch.
 */
package app.e25

import app.gallery.data.Category
import app.gallery.data.HeadlinesFetcher
import app.gallery.data.VolleyManager
import ul.ResponseListener
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject
import vl.JsonRequest

class ArticleHeadlinePresenter: HeadlinesFetcher(){

    override fun fetch(presenterTypes: Category, callback: HeadlinesFetcher.HeadlinesCallback) {
        // Any category other than Category.E25 returns without making a request, so the callback
        // is never invoked for it.
        if(presenterTypes == Category.E25) {
            val request = JsonRequest(
                Request.Method.GET,
                "https://data.newsportal.example/microsites/eleksyon2025/article_headline.gz",
                ArticleHeadlineCallback(callback)
            )
            VolleyManager.enqueue(request)
        }
    }

    /**
     * Holds only the caller's callback and adds no parsing or threading of its own.
     */
    private class ArticleHeadlineCallback(private val callback: HeadlinesFetcher.HeadlinesCallback) : ResponseListener{
        override fun onError(error: VolleyError) {
            callback.onError(error)
        }

        override fun onSuccess(response: JSONObject) {
            callback.onSuccess(response)
        }
    }
}
