package app.selritia

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import com.eldera.eleksyon.PhotoGalleryActivity
import app.gallery.ParcelableRecord as Media
import org.json.JSONArray

class PhotoGalleryBridge(
    private val context: Context
) {
    /**
     * Page JavaScript calls this on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    fun openPhotoGallery(imagesJson: String, position: Int) {
        Log.e(TAG, "openPhotoGallery: ${imagesJson}")

        val mediaList = arrayListOf<Media>()
        // Malformed JSON, or an entry missing "url", "caption" or "title", throws here or below,
        // so no gallery opens for any entry.
        val array = JSONArray(imagesJson)

        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)

            val original_1x = obj.getString("url")
            val caption = obj.getString("caption")
            // The JSON "title" field becomes the image credit.
            val credit = obj.getString("title")

            val item = GalleryImage(
                url = original_1x,
                caption = caption,
                title = credit
            )

            mediaList.add(item.toMediaModel())
        }

        val intent = Intent(context, PhotoGalleryActivity::class.java)
        intent.putExtra("data_photos", mediaList)
        intent.putExtra("current_position", position)
        intent.putExtra("sec_name", "")
        context.startActivity(intent)
    }

    companion object {
        const val TAG = "AndroidGallery"
    }
}
