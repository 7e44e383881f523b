/*
 * Loads the related-content JSON for a photo and hands the result or error straight to the
 * RelatedContentAdapter given at construction. The host is fixed once per instance from preview
 * mode, and load builds the file path from the tracker's photo id.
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

class RelatedPhotosLoader(private val context: Context, private val adapter: RelatedContentAdapter) :
    RelatedContentLoader {


    /**
     * Evaluated when the loader is created, so a later change to ApiConfig.isPreviewMode does not
     * affect an existing instance.
     */
    private val baseUrl: String = if (ApiConfig.isPreviewMode) {
        "https://s3-ap-southeast-1.amazonaws.com/related.mediasite.example/12/test"
    } else {
        "https://related.mediasite.example/12"
    }


    override fun load(tracker: Tracker2, presenterType: PresenterType) {
        val photoId = tracker.photoIdValue.toString()
        val paddedId = ApiConfig.padStoryId(photoId)
        // For photo id P the URL is baseUrl/photoTag/<padStoryId(P)>/P.json.
        val url = "$baseUrl/photoTag/${paddedId}/$photoId.json"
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
        TODO("Not yet implemented")
    }

}
