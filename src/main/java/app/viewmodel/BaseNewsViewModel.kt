/*
 * Loads a category's news list in stages and publishes it through the inherited loading and
 * articles values. load clears or steps down tracker. With no tracker, fetchArticles resets page,
 * prepends a headline for some categories, and then asks loader2 for the tracker count. With a
 * tracker, loader2 is asked for a listing page. Each page arrives in onResult, where it is
 * filtered and merged into page. A short total, or an empty batch, triggers another LAZY step.
 * Errors keep the items already gathered where possible.
 */
package app.viewmodel

import android.content.Context
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import app.content.ContentDeclaration
import app.gallery.data.Category
import app.gallery.data.GridReverseListingFetcher
import app.gallery.data.HeadlinesFetcher
import app.gallery.data.HeadlinesFetcher.HeadlinesCallback
import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedContentLoader
import app.model.Tracker2
import org.json.JSONException
import org.json.JSONObject

open class BaseNewsViewModel(context: Context, category: Category?) : NewsViewModel(
    context, category
), RelatedContentAdapter {

    /**
     * Null means no listing position is known yet. NORMAL and SWIPE_TO_REFRESH clear it, and LAZY
     * replaces it with a copy whose count is one lower.
     */
    var tracker: Tracker2? = null
    /**
     * Set from outside. When it is null, fetchArticles skips the headline and goes straight to the
     * listing.
     */
    var dataSource: HeadlinesFetcher? = null

    /**
     * Holds every batch merged since the last fetchArticles. toErrorResource falls back to it.
     */
    private var page: NewsPage = NewsPage()
    private var loader2: RelatedContentLoader? = GridReverseListingFetcher(this)

    /**
     * Only a 404 with a tracker count above zero retries, one step lower. Other VolleyErrors, or a
     * null count, publish the error.
     */
    override fun onError(e: Exception?) {
        if (e is VolleyError) {
            e.networkResponse?.apply {
                if (statusCode == 404) {
                    val current = tracker
                    if (current != null) {
                        current.countValue?.let {
                            if (it > 0) {
                                // For example, a 404 at count 3 requests the page for count 2.
                                // loading stays true because another response follows.
                                tracker = Tracker2(it - 1, current.storyIdValue, current.photoIdValue, current.videoIdValue)
                                dispatchLoad()
                            } else {
                                loading.value = false
                                articles.value = toErrorResource(e)
                            }
                        } ?: run {
                            loading.value = false
                            articles.value = toErrorResource(e)
                        }
                    } else {
                        loading.value = false
                        articles.value = toErrorResource(e)
                    }
                } else {
                    loading.value = false
                    articles.value = toErrorResource(e)
                }
            } ?: run {
                loading.value = false
                articles.value = toErrorResource(e)
            }

        } else {
            loading.value = false
            articles.value = toErrorResource(e)
        }
    }

    /**
     * Only a merged page with at least 5 items and a non-empty newest batch is published. For
     * example, a total of 3 items starts a LAZY step instead.
     */
    override fun onResult(response: JSONObject?) {
        articles.value = try {
            val newPage = parseArticles(response)
            page = page.merge(newPage)

            // This is reset before calling load(ListEvent.LAZY), because load returns at once
            // while loading is true.
            loading.value = false

            // fetch again if articles is less than limit
            if (page.items.size < 5) {
                load(ListEvent.LAZY)
                // Returning from inside the try leaves articles unset. The next response or error
                // publishes instead.
                return
            } else if (newPage.items.isEmpty()) {
                load(ListEvent.LAZY)
                return
            }

            Resource(page)
        } catch (e: Exception) {
            toErrorResource(e)
        }
    }

    @Throws(Exception::class)
    private fun parseArticles(response: JSONObject?): NewsPage {
        val newPage = NewsPage()
        response?.let {
            val jArray = response.getJSONArray("data")
            for (i in 0 until jArray.length()) {
                val obj = jArray.getJSONObject(i)
                val article = ContentDeclaration.fromJsonStory(obj)
                if (article.showOnMobile && article.status) {
                    if (!newPage.items.contains(article)) {
                        newPage.items.add(article)
                    }
                }
            }
        }
        return newPage
    }

    /**
     * With no tracker, it requests the tracker count for the category. Otherwise it requests the
     * listing page for the current tracker.
     */
    private fun dispatchLoad2() {
        if (tracker == null) {
            loadSection()
            return
        }
        dispatchLoad()
    }

    /**
     * Prefers items already shown over the error. For example, with 12 items gathered it returns
     * Resource(page) and the error is dropped, while with none it returns Resource(null, e).
     */
    private fun toErrorResource(e: Exception?): Resource<NewsPage> {
        AppLog.error("OldNewsViewModel", "handleResourceError: ${e?.message}")

        loading.value = false

        return if (page.items.isEmpty()) {
            Resource(null, e)
        } else {
            Resource(page)
        }
    }

    /**
     * Ignored while a load is running. For LAZY, a count of 3 becomes 2 and is fetched, while a
     * count of 1 drops to 0 and publishes page as it stands.
     */
    override fun load(loadingType: ListEvent) {
        if (loading.value == true) return
        loading.value = true

        when (loadingType) {
            ListEvent.SWIPE_TO_REFRESH, ListEvent.NORMAL -> tracker = null
            ListEvent.LAZY -> {
                tracker?.let { current ->
                    val count = current.countValue!! - 1
                    tracker = if (count > 0) {
                        Tracker2(count, current.storyIdValue, current.photoIdValue, current.videoIdValue)
                    } else {
                        loading.value = false
                        articles.value = Resource(page)
                        return
                    }
                }
            }
            else -> {}
        }

        // After NORMAL or SWIPE_TO_REFRESH the tracker is null, so loading restarts from the
        // headline.
        if (tracker == null) {
            fetchArticles()
        } else {
            dispatchLoad2()
        }
    }

    private fun fetchArticles() {
        // Cleared here so that a refresh does not append to the old items.
        page = NewsPage()

        dataSource?.apply {
            category?.apply {
                val callback = object: HeadlinesCallback {
                    override fun onSuccess(response: JSONObject?) {
                        response?.let {
                            try {
                                val headline = ContentDeclaration.fromJsonArticle(it)
                                headline.id = Utility.instance.extractNumericSegment(headline.link)
                                // Index 0 keeps the headline first, and later batches are merged
                                // after it.
                                page.items.add(0, headline)
                                dispatchLoad2()

                            } catch (e: JSONException) {
                                // This resolves to the callback's own onError. It publishes the
                                // error with no items and does not continue to the listing.
                                onError(e)
                            }
                        }
                    }

                    override fun onError(e: Exception?) {
                        loading.value = false
                        articles.value = Resource(null, e)
                    }
                }

                // Only these categories request a headline. All others go straight to the listing.
                when (this) {
                    Category.NEWS, Category.SPORTS, Category.MONEY, Category.PINOY_ABROAD, Category.SCITECH,
                    Category.SHOWBIZ, Category.LIFESTYLE, Category.OPINION,
                    Category.HASHTAG, Category.SERBISYO_PUBLIKO, Category.E25 -> fetchHeadlines(this, callback)
                    else -> dispatchLoad2()
                }
            }
        }?: dispatchLoad2()
    }

    private fun loadSection() {
        category?.let {
            loader2?.fetchTrackerCount(it)
        }
    }

    /**
     * Does nothing when tracker or category is null.
     */
    private fun dispatchLoad() {
        tracker?.let { tracker ->
            category?.let { category ->
                loader2?.fetchListingPage(tracker, category)
            }
        }
    }

    /**
     * Stores the given tracker and requests its listing page directly, without passing through
     * load's loading guard.
     */
    override fun attachTracker(tracker: Tracker2) {
        this.tracker = tracker
        category?.let { category ->
            loader2?.fetchListingPage(tracker, category)
        }
    }
}
