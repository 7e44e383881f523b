package app.gallery.data

import android.content.Context

/**
 * Data source abstraction for gallery data access.
 *
 * Implementations deliver results through callbacks.
 */
interface GalleryDataSource {

    /**
     * Fetches gallery tag stub data for the given article ID.
     *
     * @param articleId The gallery article ID
     * @param onSuccess Callback invoked on successful fetch with GalleryStub
     * @param onError Callback invoked on error with error message string
     */
    fun loadGalleryStub(
        articleId: String,
        onSuccess: (GalleryStub) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Fetches gallery items for the given tag stub name.
     *
     * @param tagStubName The tag stub identifier (from GalleryStub)
     * @param onSuccess Callback invoked on successful fetch with the list of items
     * @param onError Callback invoked on error with error message string
     */
    fun loadGalleryItems(
        tagStubName: String,
        onSuccess: (List<GalleryItem>) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * baseUrl ends with "/gno/", so paths appended to it should not start with a slash.
     */
    companion object {
        /**
         * Creates a VolleyGalleryDataSource for the given context.
         */
        fun create(context: Context): GalleryDataSource {
            // Returns a new instance on every call and keeps the context as given.
            // GalleryRepository.getOrCreate instead caches one instance built from the application
            // context.
            return VolleyGalleryDataSource(context)
        }

        /**
         * Base URL for gallery API endpoints.
         */
        const val baseUrl = "https://data.newsportal.example/gno/"

    }
}
