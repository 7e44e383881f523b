/*
 * Wraps a list of gallery images, empty when none are given.
 */
package app.selritia

data class GalleryImageList(
    val images: List<GalleryImage> = emptyList()
)
