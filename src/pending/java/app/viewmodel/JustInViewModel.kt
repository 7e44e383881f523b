package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentDeclaration
import app.gallery.data.VolleyManager
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import listener.ArticleLoadListener
import org.json.JSONArray
import requests.GalleryJsonRequest
import java.lang.ref.WeakReference

/** The "Just In" story list of the home tab. */
class JustInViewModel(context: Context) : ViewModel() {

    private val mutableUiState = MutableLiveData<Resource<NewsPage>>()
    val uiState = mutableUiState

    private val contextRef = WeakReference(context)

    fun fetch() {
        AppLog.debug("JustInViewModel", "fetch")
        val url = Utility.instance.getDataBaseUrl() + "/gno/widgets/story_lists/just_in"
        val request = GalleryJsonRequest(url, object : ArticleLoadListener {
            override fun onError(error: VolleyError?) {
                mutableUiState.value = Resource(null, error)
            }

            override fun onResult(array: JSONArray?) {
                val page = NewsPage()
                for (i in 0 until (array?.length() ?: 0)) {
                    try {
                        val item: ContentDeclaration = ContentDeclaration.fromJsonSearchResult(array!!.getJSONObject(i))
                        if (item.showOnMobile) page.items.add(item)
                    } catch (e: Exception) {
                        AppLog.error("JustInViewModel", e.message)
                    }
                }
                mutableUiState.value = Resource(page)
            }
        })
        if (contextRef.get() != null) {
            VolleyManager.instance.enqueue(request)
        }
    }
}
