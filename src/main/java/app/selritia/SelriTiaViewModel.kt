/*
 * Loads a live-blog payload and its linked article, then exposes paged, filtered and sorted update
 * items as state flows. fetchSelriTiaDetails queues a GET, parses the reply with lenient Gson, may
 * switch to ascending order, sorts the pinned updates and chains into fetchArticleDetails. That
 * second GET builds a ContentDeclaration, attaches the parsed article, publishes the details and
 * recomputes both the visible page and the key-event list. The fields ascending, currentPage and
 * the key-events-only flag together decide which slice applyKeyEventsOnly shows, and
 * onTargetNotInCurrentPage reproduces the same ordering to locate an item's page. Parse and
 * network failures are published to error.
 */
package app.selritia

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentDeclaration
import app.gallery.data.AlwaysListTypeAdapterFactory
import app.gallery.data.VolleyManager
import com.android.volley.Request
import ul.ResponseCallback
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.selritia.ArticleDetails
import com.eldera.selritia.SelriTiaDetails
import com.eldera.selritia.SelriTiaUpdateItem
import com.google.gson.GsonBuilder
import com.android.volley.VolleyError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import vl.StringRequest as CallbackRequest

class SelriTiaViewModel : ViewModel() {

    private val _title = MutableStateFlow("")
    /**
     * Unlike the other flows, this one is exposed with its mutable type, so callers can write it
     * directly as well as through setTitle.
     */
    val title: MutableStateFlow<String> = _title

    private val _details = MutableStateFlow<SelriTiaDetails?>(null)
    val details: StateFlow<SelriTiaDetails?> = _details

    private val _keyEvents = MutableStateFlow<List<SelriTiaUpdateItem>>(emptyList())
    val keyEvents: StateFlow<List<SelriTiaUpdateItem>> = _keyEvents

    private val _updates = MutableStateFlow<List<SelriTiaUpdateItem>>(emptyList())
    val updates: StateFlow<List<SelriTiaUpdateItem>> = _updates

    private val _error = MutableStateFlow<Exception?>(null)
    val error: StateFlow<Exception?> = _error

    private val _keyEventsOnly = MutableStateFlow(false)
    val keyEventsOnly: StateFlow<Boolean> = _keyEventsOnly

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Holds the 1-based page found by onTargetNotInCurrentPage, or null when no lookup result is
     * pending; clearPage resets it.
     */
    private val _page = MutableStateFlow<Int?>(null)
    val page: StateFlow<Int?> = _page

    /**
     * Zero-based index into the chunked pages read by applyKeyEventsOnly; setCurrentPage stores
     * any value without range checks.
     */
    private var currentPage = 0

    /**
     * Written only by onTargetNotInCurrentPage and reset to empty by clearTargetId.
     */
    var targetId: String = ""
        private set

    /**
     * False means newest-first (descending updateItemOrder); fetchSelriTiaDetails forces it to
     * true when isCloseSelritia is 1.
     */
    private var ascending = false

    fun setTitle(title: String) {
        _title.value = title;
    }

    fun isAscending(): Boolean = ascending

    fun setAscending(value: Boolean) {
        // Only stores the flag; nothing is re-sorted until reapplyFilter or another recompute
        // runs.
        ascending = value
    }

    // Changes the sort order and refreshes the visible page
    fun setAscendingAndReapply(value: Boolean) {
        ascending = value
        reapplyFilter()
    }

    fun reapplyFilter() {
        // Recomputes the current page with the stored filter flag, picking up any change to
        // ascending or currentPage.
        applyKeyEventsOnly(_keyEventsOnly.value)
    }

    fun applyKeyEventsOnly(onlyKeyEvents: Boolean) {
        // Stores the flag, filters keyEvents to isKeyEvent == 1 when asked, sorts by
        // updateItemOrder in the chosen direction, splits into PAGE_SIZE chunks and publishes only
        // the chunk at currentPage.
        AppLog.debug("setKeyEventsOnly", "onlyKeyEvents: $onlyKeyEvents")
        _keyEventsOnly.value = onlyKeyEvents
        // Before details arrive this list is empty, so the published page is empty.
        val items = _details.value?.keyEvents ?: emptyList()

        // 1. Filter the items if necessary
        val filteredItems = if (_keyEventsOnly.value) {
            items.filter { it.isKeyEvent == 1 }
        } else {
            items
        }

        // 2. Handle empty result immediately
        if (filteredItems.isEmpty()) {
            _keyEvents.value = filteredItems.toList() // Just set an empty list if there are no items
            return
        }

        // 3. Sort directly on the filtered list
        val sortedItems = if (ascending) {
            // Use sortedBy for ascending order
            filteredItems.sortedBy { it.updateItemOrder }
        } else {
            // Use sortedByDescending for descending order
            filteredItems.sortedByDescending { it.updateItemOrder }
        }

        // 4. Chunk once
        val pages = sortedItems.chunked(PAGE_SIZE)
        // Example: 23 items give chunks of 10, 10 and 3; currentPage 2 shows the last 3 and
        // currentPage 3 shows an empty list.
        _keyEvents.value =
            if (currentPage < pages.size) {
                pages[currentPage]
            } else {
                // The current page is out of bounds: show nothing
                emptyList()
            }
    }

    fun clearPage() {
        _page.value = null
    }

    fun clearTargetId() {
        targetId = ""
    }

    fun getCurrentPage(): Int = currentPage

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun goToPage(pageNum: Int) {
        // Converts a 1-based page number to an index: pageNum 3 becomes 2, and 0 or negative
        // values clamp to 0. There is no upper clamp, so a page past the end shows an empty list.
        currentPage = pageNum - 1
        if (currentPage <= 0) {
            currentPage = 0
        }

        applyKeyEventsOnly(_keyEventsOnly.value)
    }

    fun onTargetNotInCurrentPage(targetId: String) {
        // Repeats the filtering and sorting of applyKeyEventsOnly so the computed index matches
        // the paging the user sees.
        viewModelScope.launch {
            try {
                AppLog.debug(TAG, "onTargetNotInCurrentPage: $targetId")
                this@SelriTiaViewModel.targetId = targetId

                val items = if (_keyEventsOnly.value) {
                    _details.value?.keyEvents?.filter { it.isKeyEvent == 1 } ?: emptyList()
                } else {
                    _details.value?.keyEvents ?: emptyList()
                }

                val sortedItems = if (isAscending()) {
                    items.sortedBy { it.updateItemOrder }
                } else {
                    items.sortedByDescending { it.updateItemOrder }
                }

                // A non-numeric targetId makes toInt throw NumberFormatException, which the catch
                // below publishes to error.
                val targetIndex = sortedItems.indexOfFirst { it.id == targetId.toInt() }
                if (targetIndex != -1) {
                    // Example: targetIndex 14 gives 14 / 10 = 1, published as page 2.
                    val targetPage = (targetIndex / PAGE_SIZE)
                    _page.value = targetPage + 1
                    AppLog.debug(TAG, "Target found on page: $targetPage")
                } else {
                    // The target is not in the list: report an error
                    AppLog.debug(TAG, "Target not found in any page")
                    _error.value = Exception("Target event not found")
                }
            } catch (e: Exception) {
                AppLog.errorWithException(TAG, "Error finding target page", e)
                _error.value = e
            }
        }
    }

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    private fun fetchArticleDetails(details: SelriTiaDetails, id: Int, mediaType: String) {
        // Second request of the load chain; details arrives already parsed and is filled in and
        // published only when this request succeeds.
        AppLog.debug(TAG, "Fetching article details for articleId: $id, mediaType: $mediaType")
        val articleUrl = ApiConfig.buildUrl(id.toString(), mediaType, ApiConfig.getDataBaseURL())
        AppLog.debug(TAG, "Article details url: $articleUrl")

        val articleStringRequest =
            CallbackRequest(Request.Method.GET, articleUrl, object : ResponseCallback {
                override fun onSuccess(response: String?) {
                    // A null body is ignored, leaving every state flow unchanged.
                    if (response == null) return

                    try {
                        // Pretty-printing is only for logging; a body that is not a JSON object
                        // falls back to the raw log line.
                        AppLog.debug(
                            TAG,
                            "Article details response:\n" + JSONObject(response).toString(4)
                        )
                    } catch (e: Exception) {
                        AppLog.debug(TAG, "Article details response (raw): $response")
                    }

                    viewModelScope.launch {
                        try {
                            // Build the ContentDeclaration for the known media types
                            val contentDeclarationStruct = when (mediaType) {
                                "story" -> ContentDeclaration.fromJsonStoryEnvelope(JSONObject(response))
                                "photo" -> ContentDeclaration.fromJsonPhoto(JSONObject(response))
                                "video" -> ContentDeclaration.fromJsonVideo(JSONObject(response))
                                else -> null
                            }

                            // Parse ArticleDetails (Gson)
                            val gson = GsonBuilder()
                                .setLenient()
                                .registerTypeAdapterFactory(AlwaysListTypeAdapterFactory())
                                .create()

                            val article: ArticleDetails =
                                gson.fromJson(response, ArticleDetails::class.java)

                            // Override the story image url with the content declaration's thumbnail
                            article.story?.imageUrl = contentDeclarationStruct?.buildThumbnailUrl("640_")

                            // Attach to SelriTiaDetails
                            article.contentDeclarationStruct = contentDeclarationStruct
                            // Mutates the object passed in from fetchSelriTiaDetails rather than
                            // copying it.
                            details.articleDetails = article

                            // Update UI state
                            _details.value = details
                            // Runs after _details is set because both recompute steps read
                            // keyEvents from _details.value.
                            applyKeyEventsOnly(_keyEventsOnly.value)
                            updateKeyEvents()
                        } catch (ex: Exception) {
                            _error.value = ex
                        }
                    }
                }

                override fun onError(error: VolleyError?) {
                    // Volley may pass null here, which clears error instead of reporting one.
                    _error.value = error
                }
            })
        VolleyManager.addToRequestQueue(articleStringRequest)
    }

    fun fetchSelriTiaDetails(id: Int, mediaType: String) {
        val url = ApiConfig.buildUrl(id.toString(), mediaType, ApiConfig.getDataBaseURL(), true)

        AppLog.debug("fetchSelriTiaDetails", url.toString())

        // Method 0 is Volley's Request.Method.GET.
        val stringRequest = CallbackRequest(
            0, url,
            object : ResponseCallback {
                override fun onSuccess(response: String?) {
                    response?.let {
                        try {
                            AppLog.debug(
                                TAG,
                                "Live blog details response:\n" + JSONObject(response).toString(4)
                            )
                        } catch (e: Exception) {
                            AppLog.debug(TAG, "Live blog details response (raw): $response")
                        }

                        try {
                            val gson = GsonBuilder()
                                .setLenient()
                                .registerTypeAdapterFactory(AlwaysListTypeAdapterFactory())
                                .create()
                            val selriTiaDetails =
                                gson.fromJson(response, SelriTiaDetails::class.java)
                            // Ascending is only ever switched on here, never back off, so it
                            // persists for later loads in the same ViewModel.
                            if (selriTiaDetails.isCloseSelritia == 1) {
                                setAscending(true)
                            }

                            // Sort by pinnedItemOrder (ASC)
                            val pinnedUpdatesSorted =
                                selriTiaDetails.pinnedUpdates.sortedBy { item ->
                                    Log.d(
                                        TAG,
                                        " Sorting pinned update > ${item.updateItemTitle} ${item.pinnedItemOrder}"
                                    );
                                    item.pinnedItemOrder
                                }

                            // Return a new copy with sorted data
                            val updatedDetails =
                                selriTiaDetails.copy(pinnedUpdates = pinnedUpdatesSorted)

                            // Details are not published from this request; if the article request
                            // fails, _details keeps its previous value.
                            fetchArticleDetails(updatedDetails, id, mediaType)
                        } catch (e: Exception) {
                            _error.value = e
                        }
                    }
                }

                override fun onError(error: VolleyError?) {
                    _error.value = error
                }
            }
        )

        VolleyManager.addToRequestQueue(stringRequest)
    }

    /**
     * Publishes the key events sorted by update order
     */
    private fun updateKeyEvents() {
        // Filter key events
        val rawKeyEvents = _details.value?.keyEvents ?: emptyList()
        // Unlike applyKeyEventsOnly, this always filters to key events regardless of the flag and
        // publishes the whole list, unpaged, to updates.
        val keyEvents = rawKeyEvents.filter { it.isKeyEvent == 1 }

        val keyEventsSorted =
            if (ascending) keyEvents.sortedBy { it.updateItemOrder }
            else keyEvents.sortedByDescending { it.updateItemOrder }

        if (keyEvents.isNotEmpty()) {
            _updates.value = keyEventsSorted
        } else {
            _updates.value = emptyList()
        }
    }

    companion object {
        private const val TAG = "SelriTiaViewModel"
        /**
         * Shared by page slicing in applyKeyEventsOnly and the page arithmetic in
         * onTargetNotInCurrentPage, so both must use the same size.
         */
        const val PAGE_SIZE = 10
    }
}
