/*
 * Builds Article objects from each record of a JSON array, adds them to a weakly held
 * DetailsHeadlinesActivity's gallery items and then starts its gallery loading; error responses
 * change nothing.
 */
package callbacks

import app.gallery.Article
import com.eldera.eleksyon.DetailsHeadlinesActivity
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import listener.ArticleLoadListener

class DetailsArticleCallback(context: DetailsHeadlinesActivity) : ArticleLoadListener {
    var contextRef: WeakReference<DetailsHeadlinesActivity> = WeakReference(context)

    override fun onFailure(error: VolleyError?) {}

    override fun onResponse(array: JSONArray?) {
        val nnContext = contextRef.get() ?: return

        try {
            val count = array!!.length()

            for (i in 0 until count) {
                val item = array.getJSONObject(i)
                val article = Article()

                article.title = item.getString("title")
                article.description = item.getString("description")
                // E.g. base_url2 "img/" and base_filename "b.png" give "img/640_b.png".
                article.imageUrl = item.getString("base_url2") + "640_" +
                        item.getString("base_filename")

                nnContext.galleryItems.add(article)
            }

            // Skipped if any item throws JSONException, though items added before it stay.
            nnContext.startGalleryLoading()
        } catch (ignored: JSONException) {}
    }
}
