/*
 * Reads the tag_stub string from a JSON response and asks a weakly held StoryDetailActivity to
 * load story photos for it.
 */
package callbacks

import app.details.StoryDetailActivity
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener

class ContentTagCallback(context: StoryDetailActivity) : ResponseListener {
    var contextRef: WeakReference<StoryDetailActivity> = WeakReference(context)

    override fun onFailure(error: VolleyError?) {}

    override fun onResponse(json: JSONObject?) {
        // A collected activity means the response is dropped without loading anything.
        val nnContext = contextRef.get() ?: return

        try {
            val tagStub: String = json!!.getString("tag_stub")
            nnContext.loadStoryPhotos(tagStub)
        } catch (ignored: JSONException) {}
    }
}
