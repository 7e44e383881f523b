/*
 * Turns a loaded JSON object into a single ContentDeclaration and opens DetailsViewSectionActivity
 * on it. onObjectLoaded picks one of three parsers by media type and stores the one-item list in
 * the SharedListStore singleton. It then starts the activity with position 0, a page title and,
 * when the superclass supplies one, a bookmark key. The three branches differ only in the parser
 * used and the fallback title.
 */
package app.gallery.data

import android.content.Context
import android.content.Intent
import app.content.ContentDeclaration
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.SharedListStore
import org.json.JSONException
import org.json.JSONObject

/**
 * detailUrl and webUrl are only handed to ContentLauncher, which takes them in the order webUrl,
 * detailUrl. context and mediaType are kept for building and starting the intent.
 */
open class ContentDetailsLauncher(
    private val context: Context,
    detailUrl: String?,
    private val mediaType: String?,
    webUrl: String?,
) :
    ContentLauncher(context, webUrl, detailUrl) {
    private fun startDetailsActivity(intent: Intent) {
        context.startActivity(intent)
    }

    /**
     * Expects a non-null json, since each branch dereferences it with !!. mediaType is compared
     * case-insensitively, so "Photo" takes the photo branch and "VIDEO" the video branch. Null or
     * any other value, such as "article", takes the story envelope branch, because equals on a
     * null String? returns false.
     */
    override fun onObjectLoaded(json: JSONObject?) {
        try {
            if (mediaType.equals("photo", ignoreCase = true)) {
                val article = ContentDeclaration.fromJsonPhoto(json!!)
                val intent = Intent(
                    context,
                    DetailsViewSectionActivity::class.java
                )
                val items: MutableList<ContentDeclaration?> =
                    mutableListOf<ContentDeclaration?>()
                items.add(article)

                // Falls back to "Photos" only when pageTitle is null; any non-null title is used
                // as it stands.
                var title = "Photos"
                if (article.pageTitle != null) {
                    title = article.pageTitle!!
                }

                // The list must be stored before startDetailsActivity, because the intent carries
                // only an index into it (content_position 0), not the article itself. It replaces
                // whatever list was stored before.
                SharedListStore.getInstance().items = items
                intent.putExtra(
                    "content_position",
                    0
                )
                intent.putExtra(
                    "page_title",
                    title
                )
                bookmarkKey()?.let {
                    intent.putExtra(
                        "bookmark_key",
                        it
                    )
                }
                startDetailsActivity(intent)
            } else if (mediaType.equals("video", ignoreCase = true)) {
                val article = ContentDeclaration.fromJsonVideo(json!!)
                val intent = Intent(
                    context,
                    DetailsViewSectionActivity::class.java
                )
                val items: MutableList<ContentDeclaration?> =
                    mutableListOf<ContentDeclaration?>()
                items.add(article)

                var title = "Videos"
                if (article.pageTitle != null) {
                    title = article.pageTitle!!
                }

                SharedListStore.getInstance().items = items
                intent.putExtra(
                    "content_position",
                    0
                )
                intent.putExtra(
                    "page_title",
                    title
                )
                bookmarkKey()?.let {
                    intent.putExtra(
                        "bookmark_key",
                        it
                    )
                }
                startDetailsActivity(intent)
            } else {
                val article = ContentDeclaration.fromJsonStoryEnvelope(json!!)
                val intent = Intent(
                    context,
                    DetailsViewSectionActivity::class.java
                )
                val items: MutableList<ContentDeclaration?> =
                    mutableListOf<ContentDeclaration?>()
                items.add(article)

                var title = "News"
                if (article.pageTitle != null) {
                    title = article.pageTitle!!
                }

                SharedListStore.getInstance().items = items
                intent.putExtra(
                    "content_position",
                    0
                )
                intent.putExtra(
                    "page_title",
                    title
                )
                bookmarkKey()?.let {
                    intent.putExtra(
                        "bookmark_key",
                        it
                    )
                }
                startDetailsActivity(intent)
            }
        } catch (e: JSONException) {
            // Outside preview mode a parse failure opens nothing and reports nothing.
            if (ApiConfig.isPreviewMode) {
                onError(e)
            }
        }
    }
}
