package app.gallery

import android.graphics.Bitmap

/** One slide of a story's photo gallery: the text from the gallery feed and, once loaded, the image. */
class Article {
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var bitmap: Bitmap? = null
    var isFitCenter = false

    // The names the gallery screens read these by.
    val caption: String? get() = description
    val url: String? get() = imageUrl
    @set:JvmName("setFitCenterValue") @get:JvmName("getFitCenterValue")
    var fitCenter: Boolean get() = isFitCenter; set(value) { isFitCenter = value }
    var isTall: Boolean get() = isFitCenter; set(value) { isFitCenter = value }
}
