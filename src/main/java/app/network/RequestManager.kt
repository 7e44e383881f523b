/*
 * Wraps one Volley queue per instance, created on the first add or cancel and then reused.
 * addRequest turns caching off before queueing, and enqueueRequest queues the request as given.
 * cancel stops every queued request with the given tag.
 */
package app.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class RequestManager(private val context: Context) {

    private var requestQueue: RequestQueue? = null

    fun <T> addRequest(req: Request<T>) {
        // setShouldCache(false) is applied only here; enqueueRequest queues the request unchanged.
        req.setShouldCache(false)
        getRequestQueue().add(req)
    }

    fun <T> enqueueRequest(req: Request<T>?) {
        getRequestQueue().add(req)
    }

    fun cancel(tag: String?) {
        // Calling this before any request is added still creates the queue.
        getRequestQueue().cancelAll(tag)
    }

    // Creates the queue on first use.
    private fun getRequestQueue(): RequestQueue {
        return if (requestQueue == null) {
            Volley.newRequestQueue(context).also {
                requestQueue = it
            }
        } else {
            requestQueue!!
        }
    }
}
