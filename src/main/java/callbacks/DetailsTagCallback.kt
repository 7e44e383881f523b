/*
 * Forwards the tag_stub field of a JSON response to a weakly held DetailsHeadlinesActivity via
 * onTagClicked; failures and a missing field are ignored.
 */
package callbacks

import com.eldera.eleksyon.DetailsHeadlinesActivity
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener

class DetailsTagCallback(context: DetailsHeadlinesActivity) : ResponseListener {
    var contextRef: WeakReference<DetailsHeadlinesActivity> = WeakReference(context)

    override fun onFailure(error: VolleyError?) {}

    override fun onResponse(json: JSONObject?) {
        // No activity left to receive the tag means an early return.
        val nnContext = contextRef.get() ?: return

        try {
            nnContext.onTagClicked(json!!.getString("tag_stub"))
        } catch (ignored: JSONException) {}
    }
}
