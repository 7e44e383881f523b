/*
 * Converts a JSON array of article records into Article objects for a weakly held BrowserFragment,
 * adding each to its photos and then calling setupImageTarget.
 */
package callbacks

import app.gallery.Article
import com.eldera.eleksyon.fragments.BrowserFragment
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import listener.ArticleLoadListener

class MainArticleCallback(context: BrowserFragment) : ArticleLoadListener {
    var contextRef: WeakReference<BrowserFragment> = WeakReference(context)

    override fun onFailure(error: VolleyError?) {}

    override fun onResponse(array: JSONArray?) {
        val fragment = contextRef.get()

        // Nothing runs when the fragment has been collected.
        fragment?.let {
            try {
                val count = array!!.length()

                for (i in 0 until count) {
                    val item = array.getJSONObject(i)
                    val article = Article()

                    article.title = item.getString("title")
                    article.description = item.getString("description")
                    article.imageUrl = item.getString("base_url2") + "640_" +
                            item.getString("base_filename")

                    // If photos is null the article is dropped, yet setupImageTarget still runs.
                    fragment.photos?.add(article)
                }

                // Called only when the whole array parsed without a JSONException.
                fragment.setupImageTarget()
            } catch (ignored: JSONException) {}
        }
    }
}
