/*
 * Runs the same staged loading as BaseNewsViewModel, but with its own tracker2, page2 and loader3
 * in place of the base class's private fields. The first item comes from dataSource2, a
 * full-episodes fetch, instead of a headline. The response is mapped with Gson and its
 * fullEpsVideo1 is prepended. Failure of that fetch does not publish an error: it clears article
 * and continues to the tracker count or listing page. Listing results are merged, filtered and
 * re-requested exactly as in the base class.
 */
package app.viewmodel

import android.content.Context
import com.android.volley.VolleyError
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.quicktypes.TwentyFourHourNewsHeadline
import com.google.gson.Gson
import app.content.ContentDeclaration
import app.gallery.data.Category
import app.gallery.data.FullEpisodesFetcher
import app.gallery.data.FullEpisodesFetcher.FullEpisodesCallback
import app.gallery.data.GridReverseListingFetcher
import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedContentLoader
import app.model.Tracker2
import org.json.JSONObject

class OldNewsViewModel(context: Context, category: Category?) : BaseNewsViewModel(
    context, category
), RelatedContentAdapter {

    /**
     * Null means no listing position is known. NORMAL and SWIPE_TO_REFRESH clear it, and LAZY
     * lowers its count by one.
     */
    var tracker2: Tracker2? = null

    /**
     * Holds the episode item and every listing batch merged since the last fetchArticles.
     */
    private var page2: NewsPage = NewsPage()
    private var loader3: RelatedContentLoader? = GridReverseListingFetcher(this)

    /**
     * Built from the constructor's category. If it is set to null, fetchArticles goes straight to
     * the listing.
     */
    var dataSource2: FullEpisodesFetcher? = FullEpisodesFetcher(category)

    /**
     * Same retry rule as the base class: a 404 with a count above zero steps down one. Other
     * VolleyErrors, or a null count, publish the error.
     */
    override fun onError(e: Exception?) {
        if (e is VolleyError) {
            e.networkResponse?.apply {
                if (statusCode == 404) {
                    AppLog.error("OldNewsViewModel", "onDataError: Status code 404")

                    val current = tracker2
                    if (current != null) {
                        current.countValue?.let {
                            if (it > 0) {
                                // For example, a 404 at count 4 requests count 3 while loading
                                // stays true.
                                tracker2 = Tracker2(it - 1, current.storyIdValue, current.photoIdValue, current.videoIdValue)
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
            AppLog.error("OldNewsViewModel", "onDataError: ${e?.message}")
            loading.value = false
            articles.value = toErrorResource(e)
        }
    }

    /**
     * Publishes page2 only when it has at least 5 items and the newest batch is not empty.
     * Otherwise it steps one LAZY page further.
     */
    override fun onResult(response: JSONObject?) {
        articles.value = try {
            val newPage = parseArticles(response)
            page2 = page2.merge(newPage)

            // This is reset first because load returns at once while loading is true.
            loading.value = false

            // fetch again if articles is less than limit
            if (page2.items.size < 5) {
                load(ListEvent.LAZY)
                return
            } else if (newPage.items.isEmpty()) {
                load(ListEvent.LAZY)
                return
            }

            Resource(page2)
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
     * With no tracker2, it requests the tracker count. Otherwise it requests the listing page for
     * tracker2.
     */
    fun dispatchLoad2() {
        if (tracker2 == null) {
            loadSection()
            return
        }
        dispatchLoad()
    }

    /**
     * Returns page2 when it holds items, so the error is dropped. It returns Resource(null, e)
     * only when nothing has been gathered.
     */
    fun toErrorResource(e: Exception?): Resource<NewsPage> {
        AppLog.error("OldNewsViewModel", "handleResourceError: ${e?.message}")

        loading.value = false

        return if (page2.items.isEmpty()) {
            Resource(null, e)
        } else {
            Resource(page2)
        }
    }

    /**
     * Ignored while a load is running. For LAZY, a count of 2 becomes 1 and is fetched, while a
     * count of 1 reaches 0 and publishes page2 as the final list.
     */
    override fun load(loadingType: ListEvent) {
        if (loading.value == true) return
        loading.value = true

        when (loadingType) {
            ListEvent.SWIPE_TO_REFRESH, ListEvent.NORMAL -> tracker2 = null
            ListEvent.LAZY -> {
                tracker2?.let { current ->
                    val count = current.countValue!! - 1
                    tracker2 = if (count > 0) {
                        Tracker2(count, current.storyIdValue, current.photoIdValue, current.videoIdValue)
                    } else {
                        loading.value = false
                        articles.value = Resource(page2)
                        return
                    }
                }
            }
            else -> {}
        }

        if (tracker2 == null) {
            fetchArticles()
        } else {
            dispatchLoad2()
        }
    }

    fun fetchArticles() {
        // Cleared so that a refresh does not append to earlier items.
        page2 = NewsPage()

        dataSource2?.apply {
            val callback = object: FullEpisodesCallback {
                override fun onSuccess(response: JSONObject?) {
                    try {
                        val gson = Gson()
                        val wrapper: TwentyFourHourNewsHeadline =
                            gson.fromJson(response.toString(), TwentyFourHourNewsHeadline::class.java)

                        val fullEpsVideo1 = wrapper.fullEpsVideo1
                        if (fullEpsVideo1 != null) {
                            // The converted item is stored in article and placed first in page2
                            // only when status and showOnMobile hold.
                            article = fullEpsVideo1.toContentDeclarationStruct()

                            article?.apply {
                                if (status && showOnMobile) {
                                    page2.items.add(0, this)
                                }
                            }
                        }
                        dispatchLoad2()

                    } catch (e: Exception) {
                        // A failed episode fetch clears article and continues the listing instead
                        // of publishing an error.
                        clearArticle()
                        dispatchLoad2()
                    }
                }

                override fun onError(e: Exception?) {
                    clearArticle()
                    dispatchLoad2()
                }

                private fun clearArticle() {
                    article = null
                }
            }

            fetchEpisodes(callback)
        }?: dispatchLoad2()
    }

    private fun loadSection() {
        category?.let {
            loader3?.fetchTrackerCount(it)
        }
    }

    /**
     * Does nothing when tracker2 or category is null.
     */
    private fun dispatchLoad() {
        tracker2?.let { tracker ->
            category?.let { category ->
                loader3?.fetchListingPage(tracker, category)
            }
        }
    }

    /**
     * Stores the given tracker in tracker2 and requests its listing page directly, without passing
     * through load's loading guard.
     */
    override fun attachTracker(tracker: Tracker2) {
        this.tracker2 = tracker
        category?.let { category ->
            loader3?.fetchListingPage(tracker, category)
        }
    }
}
