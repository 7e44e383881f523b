package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentDeclaration
import app.gallery.data.Category
import app.gallery.data.HeadlinesFetcher
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import org.json.JSONObject

/** The home headline: the "home" headlines widget read as one headline article. */
class HeadlineViewModel : ViewModel() {

    private val mutableResult = MutableLiveData<Resource<ContentDeclaration>>()
    val result = mutableResult

    fun fetch() {
        AppLog.debug("HeadlineViewModel", "fetch")
        HeadlinesFetcher().fetch(Category.DEFAULT, object : HeadlinesFetcher.HeadlinesCallback {
            override fun onSuccess(json: JSONObject?) {
                mutableResult.value = try {
                    val headline = ContentDeclaration.fromJsonArticle(json!!)
                    headline.id = Utility.instance.extractNumericSegment(headline.link)
                    Resource(headline)
                } catch (e: Exception) {
                    Resource(null, e)
                }
            }

            override fun onError(error: Exception?) {
                mutableResult.value = Resource(null, error)
            }
        })
    }

    fun refresh() = fetch()
}
