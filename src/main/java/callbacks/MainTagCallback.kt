/*
 * Extracts tag_stub from a JSON response and hands it to a weakly held BrowserFragment's
 * loadPhotoGallery, so the tag lookup leads into the photo gallery load.
 */
package callbacks

import com.eldera.eleksyon.fragments.BrowserFragment
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener

class MainTagCallback(context: BrowserFragment) : ResponseListener {
    var contextRef: WeakReference<BrowserFragment> = WeakReference(context)

    override fun onFailure(error: VolleyError?) {}

    override fun onResponse(json: JSONObject?) {
        val fragment = contextRef.get()

        fragment?.let {
            try {
                val tagStub: String = json!!.getString("tag_stub")
                // A missing tag_stub throws JSONException before this call, so no load starts.
                fragment.loadPhotoGallery(tagStub)
            } catch (ignored: JSONException) {}
        }
    }
}
