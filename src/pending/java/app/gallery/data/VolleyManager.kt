package app.gallery.data

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.eldera.eleksyon.utilities.AppController

/**
 * The one request queue of the app, built on the application context at first use.
 */
object VolleyManager {

    /** For callers that reach the manager as VolleyManager.instance. */
    @JvmField
    val instance: VolleyManager = this

    private var logTag: String = VolleyManager::class.java.simpleName

    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(AppController.getInstance()!!.applicationContext)
    }

    fun <T> addToRequestQueue(request: Request<T>) {
        Log.d(logTag, "queue " + request.url)
        requestQueue.add(request)
    }

    fun <T> add(request: Request<T>) = addToRequestQueue(request)

    fun <T> enqueue(request: Request<T>) = addToRequestQueue(request)

    /** Drops the queued and running requests that carry this tag; their listeners are not called. */
    fun cancelPendingRequests(tag: Any) {
        requestQueue.cancelAll(tag)
    }

    /** The log tag under which the queued URLs are written (callers pass their request's tag). */
    fun setLogTag(tag: String) {
        logTag = tag
    }

    fun addTag(tag: String) = setLogTag(tag)
}
