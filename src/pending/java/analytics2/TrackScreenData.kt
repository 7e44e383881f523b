package analytics2

import android.content.Context
import app.content.ContentDeclaration

/**
 * Context and content may be null; galleryId defaults to null.
 */
data class TrackScreenData(
    val context: Context?,
    val screenName: String,
    val contentData: ContentDeclaration?,
    val galleryId: String? = null
)
