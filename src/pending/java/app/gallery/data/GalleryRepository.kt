package app.gallery.data

import android.content.Context

/**
 * Stateless repository for gallery data access.
 *
 * Wraps GalleryDataSource and provides simplified fetching methods.
 * Supports singleton pattern via companion object for app-level access.
 *
 * @param dataSource The data source (e.g., VolleyGalleryDataSource) for API calls
 */
class GalleryRepository private constructor(
    private val dataSource: GalleryDataSource
) {

    /**
     * Load gallery stub for the given gallery ID.
     *
     * Delegates to dataSource.loadGalleryStub with success and error callbacks.
     *
     * @param galleryId The gallery ID
     * @param onSuccess Callback with GalleryStub (id, tagStub)
     * @param onError Callback with error message string
     */
    fun loadGalleryStub(
        galleryId: String,
        onSuccess: (GalleryStub) -> Unit,
        onError: (String) -> Unit
    ) = dataSource.loadGalleryStub(galleryId, onSuccess, onError)

    /**
     * Load gallery items (images) for the given tag stub.
     *
     * Delegates to dataSource.loadGalleryItems with success and error callbacks.
     *
     * @param tagStub The tag stub identifier (from loadGalleryStub response)
     * @param onSuccess Callback with list of GalleryItem (link, description)
     * @param onError Callback with error message string
     */
    fun loadGalleryItems(
        tagStub: String,
        onSuccess: (List<GalleryItem>) -> Unit,
        onError: (String) -> Unit
    ) = dataSource.loadGalleryItems(tagStub, onSuccess, onError)

    companion object {
        // Volatile so that a repository set by one thread is seen by the unlocked first read of
        // instance in other threads.
        @Volatile
        private var instance: GalleryRepository? = null

        /**
         * Lazily create and cache a GalleryRepository singleton.
         *
         * Thread-safe via double-checked locking with synchronized block.
         * Uses the application context.
         *
         * @param context The Android Context (will be converted to application context)
         * @return The singleton GalleryRepository instance
         */
        fun getOrCreate(context: Context): GalleryRepository {
            // The unlocked read is the fast path. The second check inside the lock stops two
            // threads that both saw null from building two repositories.
            return instance ?: synchronized(this) {
                val existing = instance
                if (existing != null) return existing

                // The application context is used so the singleton never holds an Activity. Once
                // an instance exists, the context passed to later calls is ignored.
                val appContext = context.applicationContext
                val dataSource = VolleyGalleryDataSource(appContext)
                val repository = GalleryRepository(dataSource)
                instance = repository
                repository
            }
        }
    }
}
