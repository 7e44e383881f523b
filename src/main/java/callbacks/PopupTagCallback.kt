/*
 * Takes tag_stub from a JSON response and passes it to a weakly held
 * NotificationParallaxActivity's loadPhotoGalleryJson; failures are ignored.
 */
package callbacks

import com.eldera.eleksyon.popupnotification.NotificationParallaxActivity
import com.android.volley.VolleyError
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import ul.ResponseListener

class PopupTagCallback(context: NotificationParallaxActivity) : ResponseListener {
    var contextRef: WeakReference<NotificationParallaxActivity> = WeakReference(context)

    override fun onFailure(error: VolleyError?) {}

    override fun onResponse(json: JSONObject?) {
        val nnContext = contextRef.get() ?: return

        try {
            // Any JSONException, such as from a missing tag_stub, is caught and nothing loads.
            nnContext.loadPhotoGalleryJson(json!!.getString("tag_stub"))
        } catch (ignored: JSONException) {}
    }
}
