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
{
    /** The names sendScreenData reads the fields by. */
    val contentItem: ContentDeclaration? get() = contentData
    val screen: String get() = screenName
    val contextRef: Context? get() = context
    val gallery: String? get() = galleryId
}
