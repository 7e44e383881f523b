/*
 * Loads related-content JSON keyed by the tracker's story id and passes the result or error to the
 * RelatedContentAdapter. The host is chosen once from preview mode when the instance is built.
 */
package app.gallery.data

import android.content.Context
import app.model.Tracker2
import com.android.volley.Request
import com.eldera.eleksyon.utilities.ApiConfig
import com.android.volley.VolleyError
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

class RelatedVideoTagLoader(private val context: Context, private val adapter: RelatedContentAdapter) :
    RelatedContentLoader {

    private val baseUrl: String = if (ApiConfig.isPreviewMode) {
        "https://s3-ap-southeast-1.amazonaws.com/related.mediasite.example"
    } else {
        "https://related.mediasite.example"
    }

    override fun load(tracker: Tracker2, presenterType: PresenterType) {
        val storyId = tracker.storyIdValue.toString()
        val paddedId = ApiConfig.padStoryId(storyId)
        // Unlike the photo and video tag loaders, here the "12" segment is added in the path
        // rather than in baseUrl, and there is no tag segment. Story S goes to
        // baseUrl/12/<padStoryId(S)>/S.json, and in preview mode the path has no test segment.
        val url = "$baseUrl/12/$paddedId/$storyId.json"

        val jsonRequest = JsonRequest(
            Request.Method.GET,
            url,
            object : ResponseListener {
                override fun onSuccess(json: JSONObject?) {
                    adapter.onSuccess(json)
                }

                override fun onError(error: VolleyError?) {
                    adapter.onError(error)
                }
            }
        )
        VolleyManager.addToRequestQueue(jsonRequest)
    }

    override fun loadForPresenterType(presenterType: PresenterType) {
    }

}
