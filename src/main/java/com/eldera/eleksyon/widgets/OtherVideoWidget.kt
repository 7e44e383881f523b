/*
 * Lists videos related to a given video as tappable thumbnail rows and plays the chosen one
 * through ContentWidget.loadVideo. fetchRelatedVideos records the id, signals onLoading and asks a
 * RelatedVideosLoader for Category.OTHER_VIDEO results. The loader answers through this class's
 * RelatedContentAdapter methods, onRelatedLoaded or onError. A successful load replaces every
 * child row and caches the JSON, so refresh can rebuild the rows later. After too many failures
 * the widget is hidden and emptied. The theme colours and font size are applied only when rows are
 * built, so changes to them show after refresh.
 */
package com.eldera.eleksyon.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.squareup.picasso.Picasso
import app.content.ContentDeclaration
import app.gallery.data.Category
import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedVideosLoader
import org.json.JSONObject
import app.model.Tracker2

class OtherVideoWidget: ContentWidget, RelatedContentAdapter {

    /**
     * Created in init and holds this widget as its adapter, so its results come back to
     * onRelatedLoaded and onError.
     */
    private var loader: RelatedVideosLoader
    /**
     * Container whose visibility follows the result; it is shown when there are rows and set to
     * GONE when there are none or when retries run out.
     */
    var parentView: View? = null
    private var lastData: JSONObject? = null
    /**
     * Counts consecutive errors for onError and is cleared only when retries run out.
     */
    private var retryCount: Int = 0
    /**
     * Zero until the first fetch, and onError refetches only when this is positive.
     */
    private var lastContentId: Long = 0

    var backgroundThemeColor = Color.WHITE
    var textBackgroundThemeColor = Color.BLACK
    val defaultFontSize = 14f
    var fontSize = defaultFontSize

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * With only secondary constructors, this block runs inside whichever one is called, right
     * after the super call, so loader is always set.
     */
    init {
        this.orientation = VERTICAL
        this.loader = RelatedVideosLoader(context, this)
    }

    private fun onVideoItemClick(widget: OtherVideoWidget, content: ContentDeclaration, View: View) {
            val contentId = content.id
            // optString returns an empty string, never null, for a missing "videoId", so the !!
            // does not throw here but loadVideo can receive an empty id.
            widget.loadVideo(contentId!!, "")
        }

    private fun clearViews() {
        removeAllViews()
    }

    override fun onTrackerUpdated(tracker: Tracker2) {
        // do nothing
    }

    /**
     * Trace: errors one to three compare 0, 1 and 2 against 3 and refetch. The fourth compares 3,
     * takes the else branch, resets the counter and hides the widget.
     */
    override fun onError(e: Exception?) {
        // Retry the last request up to three times before hiding the widget
        when {
            retryCount++ < 3 -> {
                if (lastContentId > 0) {
                    fetchRelatedVideos(lastContentId)
                }
            }
            else -> {
                retryCount = 0
                callback?.onError()
                parentView?.visibility = GONE
                clearViews()
            }
        }
    }

    override fun onRelatedLoaded(e: JSONObject?) {
        val inflater = LayoutInflater.from(context)
        // Existing rows are removed first so a reload or refresh replaces the list rather than
        // appending to it.
        clearViews()
        if (e != null && e.has("relatedVideos")) {
            try {
                val items = e.optJSONArray("relatedVideos")
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val item = items.optJSONObject(i)
                        if (item != null) {
                            val content = ContentDeclaration()
                            content.title = item.optString("title")
                            content.id = item.optString("videoId")
                            val youtubeId = item.optString("youtube_id")
                            content.youtubeId = youtubeId
                            addVideoItem(content, inflater)

                        }
                    }
                    // Visibility uses the raw array length, so an empty array hides the container
                    // and one entry shows it.
                    parentView?.visibility = if (items.length() > 0) { android.view.View.VISIBLE } else { android.view.View.GONE }
                    // Cached only after a successful parse, and refresh replays it.
                    lastData = e
                }
            } catch (ex: Exception) {
                AppLog.error("OtherVideoWidget", ex.message)
            }
        }
        callback?.onError()
    }

    /**
     * Builds one row: the title rendered from HTML, the theme colours and font size, a thumbnail
     * fetched by youtubeId, and a click handler bound to this content.
     */
    fun addVideoItem(content: ContentDeclaration, inflater: LayoutInflater) {
        // Inflated against this layout for its layout params but not attached, because addView
        // attaches it once the row is filled.
        val contentView = inflater.inflate(R.layout.layout_other_video_item, this, false)
        val imageHolder = contentView.findViewById<ImageView>(R.id.thumbnail_img_other_video)
        val titleHolder = contentView.findViewById<TextView>(R.id.content_title_other_video)
        try {
            titleHolder.setText(Html.fromHtml(content.title))
        } catch (ex: Exception) {
            if (Utility.isPreviewMode) {
                Log.e(OtherVideoWidget::class.java.name, ex.message, ex)
            }
        }
        contentView.background = ColorDrawable(backgroundThemeColor)
        titleHolder.background = ColorDrawable(backgroundThemeColor)
        titleHolder.setTextColor(textBackgroundThemeColor)
        titleHolder.textSize = fontSize

        try {
            // Picasso loads asynchronously into the ImageView. The small placeholder shows while
            // loading and stays if the load fails.
            Picasso.get()
                .load("https://img.youtube.com/vi/" + content.youtubeId + "/0.jpg")
                .placeholder(R.drawable.thumb_placeholder_small)
                .error(R.drawable.thumb_placeholder_small)
                .into(imageHolder)
        } catch (ex: Exception) {
            if (Utility.isPreviewMode) {
                Log.e(OtherVideoWidget::class.java.name, ex.message, ex)
            }
        }
        contentView.setOnClickListener { onVideoItemClick(this@OtherVideoWidget, content, it) }
        addView(contentView)
    }

    /**
     * Does nothing until a successful load has cached data.
     */
    fun refresh() {
        if (lastData != null) {
            onRelatedLoaded(lastData)
        }
    }

    /**
     * Stored before the request so a later onError can retry this id.
     */
    fun fetchRelatedVideos(contentId: Long) {
        lastContentId = contentId
        if (callback != null) {
            callback?.onLoading()
        }
        val tracker = Tracker2(0L, videoId = contentId)
        loader.loadRelatedContent(tracker, Category.OTHER_VIDEO)
    }
}
