package app.gallery.data

/**
 * Represents a single item in a gallery.
 *
 * @property link Item link URL
 * @property description Item description text
 */
data class GalleryItem(
    val link: String? = null,

    val description: String? = null
)
