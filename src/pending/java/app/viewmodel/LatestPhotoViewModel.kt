package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentDeclaration
import app.gallery.data.LatestPhotoFetcher
import com.eldera.eleksyon.utilities.AppLog
import org.json.JSONArray

/** The "Latest Photos" grid of the home tab. */
class LatestPhotoViewModel(private val context: Context) : ViewModel() {

    private val mutablePhotos = MutableLiveData<Resource<NewsPage>>()
    val photos = mutablePhotos

    fun fetch() {
        AppLog.debug("LatestPhotoViewModel", "fetch")
        LatestPhotoFetcher(context).fetchLatestPhotos(object : LatestPhotoFetcher.LatestPhotoCallback {
            override fun onSuccess(array: JSONArray?) {
                val page = NewsPage()
                for (i in 0 until (array?.length() ?: 0)) {
                    try {
                        ContentDeclaration.fromJsonArrayItem(array!!, i)?.let { page.items.add(it) }
                    } catch (e: Exception) {
                        AppLog.error("LatestPhotoViewModel", e.message)
                    }
                }
                mutablePhotos.value = Resource(page)
            }

            override fun onError(error: Exception?) {
                mutablePhotos.value = Resource(null, error)
            }
        })
    }
}
