/*
 * Shows a list of related photos. loadRelated records the photo id, signals loading through
 * callback and asks a RelatedPhotosLoader for Category.OTHER_PHOTO results; that loader holds this
 * widget as its RelatedContentAdapter. onDataLoaded rebuilds one inflated row per entry of the
 * "relatedPhotos" array and keeps the data so reload can redraw it. onError requests the pending
 * id again up to three times before hiding parentView. Theme colors and font size are read while
 * rows are built, so changes show only after the next onDataLoaded or reload.
 */
package com.eldera.eleksyon.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import app.model.Tracker2
import org.json.JSONObject
import app.gallery.data.Category
import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedPhotosLoader

class OtherPhotoWidget : ContentWidget, RelatedContentAdapter {

    var parentView: View? = null
    private var lastData: JSONObject? = null

    /**
     * Counts failed loads since the last give-up; it is reset only when the retries run out.
     */
    private var retryCount = 0

    /**
     * Id from the last loadRelated call, reused by onError for retries.
     */
    private var pendingId = 0L

    var backgroundThemeColor = Color.parseColor("#FFFFFF")
    var textBackgroundThemeColor = Color.parseColor("#000000")

    val defaultFontSize = 14f
    var fontSize = defaultFontSize


    private var loader = RelatedPhotosLoader(context, this)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr)

    override fun onRequest(tracker: Tracker2) {
        TODO("Not yet implemented")
    }

    override fun onError(exception: Exception?) {
        // Because of the post-increment, errors seen at counts 0, 1 and 2 retry, and the fourth
        // error since the last give-up ends the retries; an id of zero or less uses up an attempt
        // without reloading.
        if (retryCount++ < 3) {
            if (pendingId > 0) {
                loadRelated(pendingId)
            }

            return
        }

        retryCount = 0
        parentView?.visibility = View.GONE
        clearViews()

        callback?.onError()
    }

    override fun onDataLoaded(data: JSONObject?) {
        var layoutInflater = LayoutInflater.from(context)
        // Old rows are removed even when data is null or lacks the array, and parentView's
        // visibility is then left as it was.
        clearViews()

        if (data != null && data.has("relatedPhotos")) {
            try {
                data.optJSONArray("relatedPhotos")?.let {
                    for (i in 0 until it.length()) {
                        val item = it.optJSONObject(i)
                        item?.run {
                            val photoId = optString("photoId")
                            val title = optString("title")

                            // Both parts default to empty, so the thumbnail load below is skipped
                            // only when neither field is present.
                            val url = "${optString("baseURL", "")}${optString("filename", "")}"

                            if (photoId == null) return@run

                            // The widget is passed as parent for layout params but the row is not
                            // attached yet, because addView attaches it after setup.
                            val otherPhotoLayout = layoutInflater.inflate(R.layout.layout_other_photo_item,
                                    this@OtherPhotoWidget, false)

                            val titleTextView = otherPhotoLayout.findViewById<TextView>(R.id.other_photo_title)
                            val imageView = otherPhotoLayout.findViewById<ImageView>(R.id.other_photo_thumbnail)

                            otherPhotoLayout.background = ColorDrawable(backgroundThemeColor)
                            titleTextView.background = ColorDrawable(backgroundThemeColor)
                            titleTextView.setTextColor(textBackgroundThemeColor)
                            titleTextView.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY, null, null)
                            titleTextView.textSize = fontSize

                            if (url.isNotEmpty()) {
                                com.squareup.picasso.Picasso.get()
                                        .load(url)
                                        .into(imageView)
                            }

                            otherPhotoLayout.setOnClickListener {
                                loadPhoto(photoId, "")
                            }

                            addView(otherPhotoLayout)
                        }
                    }

                    // Saved only when the array exists; a failure partway through the loop keeps
                    // the rows already added and skips this update.
                    lastData = data
                    parentView?.visibility = if (it.length() > 0)
                        View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                AppLog.error("OtherPhotoWidget", e.message ?: "")
            }
        }

        callback?.onError()
    }

    fun reload() {
        lastData?.run { onDataLoaded(this) }
    }

    fun clearViews() {
        removeAllViews()
    }

    fun loadRelated(id: Long) {
        pendingId = id

        callback?.onLoading()

        var tracker = Tracker2(0L, photojsonID = id)

        loader.load(tracker, Category.OTHER_PHOTO)
    }
}
