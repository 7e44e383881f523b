package presenters

import app.gallery.ExchangeRate
import app.gallery.data.VolleyManager
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject
import ul.ResponseListener
import vl.JsonRequest

/**
 * Loads the peso exchange rates for a view: the answer goes to onDataLoaded, a failure to
 * onError.
 */
class ForexPresenter(private val view: View) {

    interface View {
        fun onDataLoaded(data: ExchangeRate?)
        fun onError(exception: java.lang.Exception?)
    }

    fun load() {
        val request = JsonRequest(Request.Method.GET, FOREX_URL, object : ResponseListener {
            override fun onSuccess(response: JSONObject) {
                val rate = try {
                    ExchangeRate.fromJson(response)
                } catch (e: Exception) {
                    view.onError(e)
                    return
                }
                view.onDataLoaded(rate)
            }

            override fun onError(error: VolleyError) {
                view.onError(error)
            }
        })
        VolleyManager.addToRequestQueue(request)
    }

    companion object {
        const val FOREX_URL = "https://data.portal.example/contents/get_forex.json"
    }
}
