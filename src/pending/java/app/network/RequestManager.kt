package app.network

import android.content.Context
import ih.s_2
import ih.t_2
import jh.e0_2

class RequestManager(private val context: Context) {

    private var requestQueue: t_2? = null

    fun <T> addRequest(req: s_2<T>) {
        // U(false) is applied only here; enqueueRequest queues the request unchanged.
        req.U(false)
        getRequestQueue().a(req)
    }

    fun <T> enqueueRequest(req: s_2<T>?) {
        getRequestQueue().a(req)
    }

    fun cancel(tag: String?) {
        getRequestQueue().f(tag)
    }

    // Creates the queue on first use.
    private fun getRequestQueue(): t_2 {
        // Built from context once, then reused for every later call.
        return if (requestQueue == null) {
            e0_2.a(context).also {
                requestQueue = it
            }
        } else {
            requestQueue!!
        }
    }
}
