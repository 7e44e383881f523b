package app.gallery.data

/**
 * Sealed result type for gallery data fetching operations.
 */
sealed class GalleryResult {
    /**
     * Initial/loading state during data fetch.
     */
    object Loading : GalleryResult()

    /**
     * Success state with fetched gallery items.
     *
     * @property galleryItems List of GalleryItem objects from the API
     */
    data class Success(val galleryItems: List<GalleryItem>) : GalleryResult()

    /**
     * Error state when fetch fails.
     *
     * @property message Error message
     */
    data class Error(val message: String) : GalleryResult()
}
