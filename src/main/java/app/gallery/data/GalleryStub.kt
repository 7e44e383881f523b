package app.gallery.data

/**
 * Represents a gallery stub response from the news API.
 *
 * Holds the gallery ID and tag stub identifier.
 *
 * @property id Gallery identifier
 * @property tagStub Tag stub identifier
 */
data class GalleryStub(
    val id: String,

    val tagStub: String
)
