/*
 * Loads the E25 story listing: fetch enqueues one GET for a fixed URL through VolleyManager. An
 * anonymous listener passes the JSONObject or VolleyError straight to the adapter given in the
 * constructor.
 */
package app.e25

import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedContentLoader
import app.gallery.data.Category
import app.gallery.data.VolleyManager
import app.model.Tracker2
import ul.ResponseListener
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject
import vl.JsonRequest

class StoryListPresenter(private val adapter: RelatedContentAdapter) : RelatedContentLoader{

        /**
         * The request is the same whatever tracker and presenterTypes are passed, and each call
         * enqueues a new one.
         */
        override fun fetch(
        tracker: Tracker2,
        presenterTypes: Category
    ) {
            val request = JsonRequest(
                Request.Method.GET,
                "https://data.newsportal.example/microsites/eleksyon2025/listing/story_news.gz",
                object: ResponseListener{
                    override fun onError(error: VolleyError) {
                            adapter.onError(error)
                    }

                    override fun onSuccess(response: JSONObject) {
                            adapter.onSuccess(response)
                    }
                }
            )
            VolleyManager.enqueue(request)
        }

    /**
     * reset does not use presenterTypes; it only adds a Tracker2 built from 1L to the adapter.
     */
    override fun reset(presenterTypes: Category) {
        adapter.add(Tracker2(1L))
    }

}
