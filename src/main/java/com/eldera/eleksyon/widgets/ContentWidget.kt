/*
 * Base layout for widgets that fetch a content item's JSON metadata over Volley and then hand it
 * to a launcher. Each load method signals onLoading, builds the item URL with Utility.buildUrl,
 * picks a listener by content type and queues a GET request wrapped in a MetadataOutput. Photo and
 * video requests are answered by a MediaRequestListener and everything else by a
 * StoryRequestListener. Both listeners run their launcher superclass first and then report
 * onLoaded or onError through the widget's callback.
 */
package com.eldera.eleksyon.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.android.volley.Request
import com.eldera.eleksyon.utilities.Utility
import app.gallery.data.ContentDetailsLauncher
import app.gallery.data.ContentLauncher
import app.gallery.data.VolleyManager
import org.json.JSONObject
import vl.JsonRequest
import listeners.JsonListener as MetadataOutput

abstract class ContentWidget: LinearLayout {

    /**
     * Progress hooks for a host. onLoading fires before a request is queued, and onLoaded or
     * onError fires from the listeners once the response arrives.
     */
    interface WidgetCallback {
        open fun onLoading()
        open fun onLoaded()
        open fun onError()
    }

    /**
     * Takes the widget so its current callback can be read when the response arrives, not when the
     * listener is built; context!! throws if the view has no context.
     */
    class MediaRequestListener(itemId: String?,
                               category: String?, url: String?, private val widget: ContentWidget,
                               context: Context?):
        ContentDetailsLauncher(context!!, itemId, category, url) {

        override fun onError(error: Exception) {
            super.onError(error)
            widget.callback?.onError()
        }

        override fun onObjectLoaded(obj: JSONObject?) {
            super.onObjectLoaded(obj)
            widget.callback?.onLoaded()
        }
    }

    class StoryRequestListener(url: String?,
                               category: String?,
                               private val widget: ContentWidget,
                               context: Context?): ContentLauncher(context!!, url, category) {

        override fun onError(error: Exception) {
            super.onError(error)
            widget.callback?.onError()
        }

        override fun onObjectLoaded(obj: JSONObject?) {
            super.onObjectLoaded(obj)
            widget.callback?.onLoaded()
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Null means no progress is reported; every call site uses a safe call, so leaving it unset is
     * allowed.
     */
    var callback: WidgetCallback? = null

    /**
     * The request goes onto the shared VolleyManager queue, and the result reaches the listener
     * asynchronously.
     */
    fun submitRequest(url: String, listener: MetadataOutput.Callback) {
        val requestObject = JsonRequest(Request.Method.GET, url,
            MetadataOutput(listener)
        )
        VolleyManager.addToRequestQueue(requestObject)
    }

    /**
     * Both listeners are constructed but only one is returned; for example type "photo" returns
     * the media listener and "story" returns the story listener.
     */
    fun createListener(itemId: String, type: String, url: String): MetadataOutput.Callback {
        val mediaListener = MediaRequestListener(itemId, type, url, this, context)
        val storyListener = StoryRequestListener(url, itemId, this, context)
        return if ("video" == type || "photo" == type) {
            mediaListener
        } else {
            storyListener
        }
    }

    open fun loadPhoto(itemId: String, url: String) {
        if (callback != null) {
            callback?.onLoading()
        }
        // The !! turns a null URL from buildUrl into an exception before any request is queued.
        val baseUrl = Utility.buildUrl(itemId, "photo", Utility.dataBaseUrl)!!
        submitRequest(baseUrl, createListener(baseUrl, "photo", url))
    }

    open fun loadStory(itemId: String, url: String) {
        if (callback != null) {
            callback?.onLoading()
        }
        val baseUrl2 = Utility.buildUrl(itemId, "story", Utility.dataBaseUrl)!!
        submitRequest(baseUrl2, createListener(baseUrl2, "story", url))
    }

    open fun loadVideo(itemId: String, url: String) {
        if (callback != null) {
            callback?.onLoading()
        }
        val baseUrl2 = Utility.buildUrl(itemId, "video", Utility.dataBaseUrl)!!
        submitRequest(baseUrl2, createListener(baseUrl2, "video", url))
    }


}
