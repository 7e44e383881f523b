/*
 * Holds one gallery picture's address, caption and title, and copies them into a ParcelableRecord.
 */
package app.selritia

import app.gallery.ParcelableRecord
import com.eldera.eleksyon.utilities.AppLog

data class GalleryImage(
    val url: String?,
    val caption: String?,
    val title: String?

) {

    fun toMediaModel(): ParcelableRecord {
        AppLog.debug("GalleryImage", this.toString())
        return ParcelableRecord().apply {
            // Title, caption and url go into text1, text2 and text3 in that order, so readers of
            // the record must use the same slots.
            text1 = title
            text2 = caption
            text3 = url
        }
    }
}
