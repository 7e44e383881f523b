/*
 * Lists related articles. loadRelated stores the article id, signals loading and asks a
 * RelatedVideoTagLoader for Category.OTHER_STORY results; that loader holds this widget as its
 * adapter. onDataLoaded replaces all rows with one inflated item per "relatedArticles" entry and
 * caches the data for reload. onError requests the pending id again up to three times. After the
 * last attempt it notifies callback first, then hides parentView and removes the rows.
 */
package com.eldera.eleksyon.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import app.model.Tracker2
import org.json.JSONObject
import app.gallery.data.Category
import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedVideoTagLoader

class OtherStoryWidget : ContentWidget, RelatedContentAdapter {

    var parentView: View? = null
    private var lastData: JSONObject? = null

    private var retryCount = 0

    private var pendingId = 0L

    /**
     * These values are read when rows are built, so changing the theme or fontSize needs reload to
     * restyle rows already shown.
     */
    var backgroundThemeColor = Color.WHITE
    var textBackgroundThemeColor = Color.BLACK

    val defaultFontSize = 14f
    var fontSize = defaultFontSize

    private var loader = RelatedVideoTagLoader(context, this)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr)

    private fun clearViews() {
        removeAllViews()
    }

    override fun onRequest(tracker: Tracker2) {
        TODO("Not yet implemented")
    }

    override fun onError(exception: Exception?) {
        // Errors seen at counts 0, 1 and 2 retry, and the fourth since the last give-up resets the
        // counter and stops; an id of zero or less spends an attempt without sending a request.
        if (retryCount++ < 3) {
            if (pendingId > 0) {
                loadRelated(pendingId)
            }

            return
        }

        retryCount = 0
        callback?.onError()
        parentView?.visibility = View.GONE
        clearViews()
    }

    override fun onDataLoaded(data: JSONObject?) {
        val layoutInflater = LayoutInflater.from(context)
        clearViews()

        // Rows are cleared first, so data without this array empties the widget while parentView
        // stays as it was.
        if (data != null && data.has("relatedArticles")) {
            try {
                data.optJSONArray("relatedArticles")?.let {
                    for (i in 0 until it.length()) {
                        // Entries that are not JSON objects give null and are skipped.
                        val item = it.optJSONObject(i)
                        item?.run {
                            val articleId = optString("articleId")
                            val title = optString("title")

                            if (articleId == null || title == null) return@run

                            // The row is not attached at inflation; the widget serves only as
                            // layout-params parent until addView.
                            val otherStoryLayout = layoutInflater.inflate(R.layout.layout_other_story_item, this@OtherStoryWidget, false)
                            val categoryTextView = otherStoryLayout.findViewById<TextView>(R.id.other_story_category)
                            val titleTextView = otherStoryLayout.findViewById<TextView>(R.id.other_story_title)

                            titleTextView.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY, null, null)

                            otherStoryLayout.background = ColorDrawable(backgroundThemeColor)
                            titleTextView.background = ColorDrawable(backgroundThemeColor)
                            titleTextView.setTextColor(textBackgroundThemeColor)

                            categoryTextView.textSize = fontSize
                            // The category label gets a fixed color and the shared font size but
                            // no text here, so it keeps whatever text the layout defines.
                            categoryTextView.setTextColor(Color.parseColor("#cc0001"))
                            titleTextView.textSize = fontSize

                            otherStoryLayout.setOnClickListener {
                                loadStory(articleId, "")
                            }

                            addView(otherStoryLayout)
                        }
                    }

                    // Cached only when the array is present; an exception while building keeps the
                    // rows added so far and leaves the previous cache.
                    lastData = data
                    parentView?.visibility = if (it.length() > 0)
                        View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                AppLog.error("OtherStoryWidget", "onDataSuccess: ${e.message}")
            }
        }

        callback?.onError()
    }

    fun reload() {
        lastData?.run { onDataLoaded(this) }
    }

    fun loadRelated(id: Long) {
        pendingId = id

        callback?.onLoading()

        val tracker = Tracker2(0L, articleID = id)

        loader.load(tracker, Category.OTHER_STORY)
    }
}
