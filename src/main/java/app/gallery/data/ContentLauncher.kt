package app.gallery.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.content.ContentDeclaration
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.SharedListStore
import listeners.JsonListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Opens one loaded story in the details screen. webUrl is the story's page on the web: when the
 * story cannot be loaded it is opened in a custom tab instead. detailUrl is the JSON the story
 * was requested from.
 */
open class ContentLauncher(
    private val context: Context,
    private val webUrl: String?,
    private val detailUrl: String?,
) : JsonListener.Callback {

    /** The section the item was opened from; the details screen shows it as the bookmark key. */
    private var sectionKey: String? = null

    fun setTag(tag: String?) {
        sectionKey = tag
    }

    fun setSectionName(sectionName: String?) {
        sectionKey = sectionName
    }

    fun setCaption(caption: String?) {
        sectionKey = caption
    }

    fun bookmarkKey(): String? = sectionKey

    override fun onObjectLoaded(json: JSONObject?) {
        try {
            val article = ContentDeclaration.fromJsonStoryEnvelope(json!!)
            val intent = Intent(context, DetailsViewSectionActivity::class.java)
            val items: MutableList<ContentDeclaration> = mutableListOf(article)

            var title = "News"
            if (article.pageTitle != null) {
                title = article.pageTitle!!
            }

            SharedListStore.getInstance().items = items
            intent.putExtra("content_position", 0)
            intent.putExtra("page_title", title)
            bookmarkKey()?.let {
                intent.putExtra("bookmark_key", it)
            }
            context.startActivity(intent)
        } catch (e: JSONException) {
            onError(e)
        }
    }

    override fun onError(error: Exception) {
        AppLog.error(ContentLauncher::class.java.name, "cannot load $detailUrl: ${error.message}")
        val url = webUrl ?: return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        }
    }
}
