/*
 * Requests the latest photo gallery list through GalleryJsonRequest and passes the resulting
 * JSONArray or error to a LatestPhotoCallback. The nested listener also offers getItemAt, which
 * parses a single entry of such an array into a ContentDeclaration.
 */
package app.gallery.data

import android.content.Context
import app.model.ArticleParser
import app.content.ContentDeclaration
import com.eldera.eleksyon.utilities.ApiConfig
import com.android.volley.VolleyError
import org.json.JSONArray
import listener.ArticleLoadListener
import requests.GalleryJsonRequest

class LatestPhotoFetcher(private val context: Context) {

    interface LatestPhotoCallback {
        fun onSuccess(array: JSONArray?)
        fun onError(error: Exception?)
    }

    fun fetchLatestPhotos(callback: LatestPhotoCallback) {
        val url =
            ApiConfig.getDataBaseUrl() + "/gno/widgets/photo_gallery/latest_photo"
        val galleryJsonRequest = GalleryJsonRequest(
            url,
            LatestPhotoResponseListener(callback),
        )
        VolleyManager.addToRequestQueue(galleryJsonRequest)
    }

    class LatestPhotoResponseListener(private val callback: LatestPhotoCallback) :
        ArticleLoadListener {
        override fun onSuccess(array: JSONArray?) {
            callback.onSuccess(array)
        }

        override fun onError(error: VolleyError?) {
            callback.onError(error)
        }

        /**
         * Returns null for a position at or past the end. For a 3-item array, position 2 is parsed
         * and position 3 gives null. A negative position is not checked here and goes on to
         * getJSONObject.
         */
        fun getItemAt(array: JSONArray, position: Int): ContentDeclaration? {
            if (position >= array.length()) return null
            val item = array.getJSONObject(position)
            return ArticleParser.parseArticle(item)
        }
    }
}
