package app.network

import android.content.Context
import com.android.volley.Request as s_2
import com.android.volley.RequestQueue as t_2
import com.android.volley.toolbox.Volley as e0_2

class RequestManager(private val context: Context) {

    private var requestQueue: t_2? = null

    fun <T> addRequest(req: s_2<T>) {
        // setShouldCache(false) is applied only here; enqueueRequest queues the request unchanged.
        req.setShouldCache(false)
        getRequestQueue().add(req)
    }

    fun <T> enqueueRequest(req: s_2<T>?) {
        getRequestQueue().add(req)
    }

    fun cancel(tag: String?) {
        getRequestQueue().cancelAll(tag)
    }

    // Creates the queue on first use.
    private fun getRequestQueue(): t_2 {
        // Built from context once, then reused for every later call.
        return if (requestQueue == null) {
            e0_2.newRequestQueue(context).also {
                requestQueue = it
            }
        } else {
            requestQueue!!
        }
    }
}
