/*
 * Fetches the most-shared trending list and publishes it through trending. fetch first posts an
 * empty Resource, then builds a GalleryJsonRequest whose listener either parses the array into at
 * most nine mobile-visible items or posts the VolleyError. The request is queued only while the
 * weakly held context is still alive.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentDeclaration
import app.gallery.data.VolleyManager
import listener.ArticleLoadListener
import requests.GalleryJsonRequest
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException

class TrendingViewModel(context: Context) : ViewModel() {

    private val mutableTrending = MutableLiveData<Resource<Trending>>()
    val trending = mutableTrending
    private val contextRef = WeakReference(context)

    fun fetch() {
        AppLog.debug("TrendingViewModel", "fetch")

        // Until the request answers, observers see a Resource with neither data nor error.
        mutableTrending.value = Resource(null)

        val url = Utility.instance.getDataBaseUrl() + "/gno/widgets/most_shared/trending_most_shared"

        val request = GalleryJsonRequest(url, object : ArticleLoadListener {
            override fun onError(error: VolleyError?) {

                mutableTrending.value = Resource(null, error)
            }

            override fun onResult(array: JSONArray?) {

                val items = ArrayList<ContentDeclaration>()

                var maxItemCount = 0
                var jStop = array!!.length()
                // Short lists with an even count leave out their last entry
                if (jStop < 9 && jStop % 2 == 0) {
                    // For example, 6 entries become 5 read and 8 become 7, while odd short counts
                    // such as 7, and any count of 9 or more, are read in full.
                    jStop--
                }

                var count = 0
                while (count < jStop) {
                    try {
                        val item = parseItem(array, count)


                        // Entries that fail to parse or are hidden on mobile are skipped without
                        // stopping the loop, so later entries can fill the nine places.
                        if (maxItemCount < 9 && item!!.showOnMobile) {
                            items.add(item)
                            maxItemCount++
                        }
                    } catch (e: Exception) {
                    }
                    ++count
                }

                mutableTrending.value = Resource(Trending(items))
            }

            @Throws(JSONException::class)
            fun parseItem(array: JSONArray, position: Int): ContentDeclaration? {
                if (position >= array.length()) {
                    return null
                }

                val jsonObject = array.getJSONObject(position)
                return ContentDeclaration.fromJsonContentItem(jsonObject)
            }

        })

        // If the context has been collected, the request is never queued and trending stays at the
        // empty Resource.
        if (contextRef.get() != null) {
            VolleyManager.instance.enqueue(request)
        }
    }
}
