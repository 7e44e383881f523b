/*
 * Fetches the latest-videos list once per call and publishes it through result. A GET request is
 * built, and the parsed items from the response's "details" array are posted as a VideoList. A
 * missing or unreadable "details" leaves result at the Resource(null) posted at the start. Request
 * errors post Resource(null, error). The request is queued only while the weakly held context is
 * still reachable.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ul.ResponseListener
import com.android.volley.Request
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import app.content.ContentDeclaration
import app.gallery.data.VolleyManager
import app.model.ArticleParser2
import vl.JsonRequest
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

class LatestVideoViewModel(context: Context): ViewModel() {

    private val mutableResult: MutableLiveData<Resource<VideoList>> = MutableLiveData()
    /**
     * Exposes the same instance as mutableResult.
     */
    val result: MutableLiveData<Resource<VideoList>> = mutableResult

    /**
     * Held weakly and only checked before queueing. If the context has been collected, the request
     * is never queued and result stays Resource(null).
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun fetchLatestVideos() {
        AppLog.debug("LatestVideoViewModel", "fetch")
        // Posted before the request, so observers see an empty resource first.
        mutableResult.value = Resource(null)

        // Fetch data
        val url = "${Utility.instance.getDataBaseUrl()}/gno/widgets/carousel_lists/latest_videos"
        val request = JsonRequest(Request.Method.GET, url, object : ResponseListener {
            override fun onErrorResponse(error: VolleyError?) {
                error?.let { AppLog.error("LatestVideoViewModel", it.message) }
                mutableResult.value = Resource(null, error)
            }

            override fun onResponse(response: JSONObject) {
                // If "details" is absent or is not an array, nothing further is posted.
                if (response.has("details")) {
                    var jArray: JSONArray? = null
                    try {
                        jArray = response.getJSONArray("details")
                    } catch (e: Exception) {
                    }

                    if (jArray != null) {
                        val declarations = ArrayList<ContentDeclaration>()

                        // At most 4 items, and never an odd count of 3
                        var length = jArray.length()
                        // For example, 7 entries give 4, 3 give 2, and 1 or 2 stay as they are.
                        if (length > 4) {
                            length = 4
                        }
                        if (length == 3) {
                            length = 2
                        }

                        for (i in 0 until length) {
                            // An item that fails to parse is logged and skipped, so the list can
                            // be shorter than length.
                            try {
                                val obj = jArray.getJSONObject(i)
                                val dec = ArticleParser2.parse(obj)
                                declarations.add(dec)

                            } catch (e: Exception) {
                                AppLog.error("LatestVideoViewModel", e.message)
                            }
                        }

                        mutableResult.value = Resource(VideoList(declarations))
                    }
                }
            }
        })

        if (contextRef.get() != null) {
            VolleyManager.instance.addToRequestQueue(request)
        }
    }

}
