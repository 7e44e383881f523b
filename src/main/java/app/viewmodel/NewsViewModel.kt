/*
 * Loads a news feed for one category in two stages and publishes it through the loading and
 * articles LiveData. load sets loading and calls fetchArticles, which for headline categories
 * first asks the fetcher for a lead story and then asks the loader for the listing; other
 * categories go straight to the listing. The listing comes back through onResult, is parsed by one
 * of two parsers chosen by whether the category is E25, and is appended to the shared articleList
 * after the headline. onResult and onError both clear loading.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentDeclaration
import app.e25.ArticleHeadlineData
import app.e25.ArticleHeadlinePresenter
import app.e25.StoryList
import app.e25.StoryListPresenter
import app.gallery.data.Category
import app.gallery.data.GridReverseListingFetcher
import app.gallery.data.HeadlinesFetcher
import app.gallery.data.RelatedContentAdapter
import app.gallery.data.RelatedContentLoader
import app.model.Tracker2
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.Utility
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

open class NewsViewModel(context: Context, category:  Category?) : ViewModel(), RelatedContentAdapter {

    var category = category

    private val mutableArticles = MutableLiveData<Resource<NewsPage>?>()
    val articles = mutableArticles

    private val mutableLoading = MutableLiveData<Boolean?>()
    val loading = mutableLoading

    private var articleList = NewsPage()

    /**
     * Both collaborators are chosen once in init from the category given at construction, so
     * assigning category later does not swap them, though onResult and the headline callback read
     * its current value.
     */
    private var fetcher: HeadlinesFetcher?
    private var loader: RelatedContentLoader?

    init {
        fetcher = if (category == Category.E25) {
            ArticleHeadlinePresenter()
        } else {
            HeadlinesFetcher()
        }

        // The loader receives this view model as its RelatedContentAdapter, and onResult and
        // onError below are the overrides of that interface.
        loader = if (this.category == Category.E25) {
            StoryListPresenter(this)
        } else {
            GridReverseListingFetcher(this)
        }
    }

    override fun attachTracker(tracker: Tracker2) {
    }

    override fun onResult(response: JSONObject?) {
        val resource = try {
            val result = if (category != Category.E25) {
                parseArticles(response)
            } else {
                parseFromList(response)
            }

            // The page is appended rather than assigned, so a headline already placed at index 0
            // stays first; duplicates are filtered only within the new page, not against the
            // headline.
            articleList.items.addAll(result.items)
            mutableLoading.value = false
            Resource(articleList )
        } catch (e: Exception) {
            handleResourceError(e)
        }
        mutableArticles.value = resource
    }

    override fun onError(e: Exception?) {
        mutableLoading.value =  false
        mutableArticles.value = handleResourceError(e)
    }

    private fun handleResourceError(e: Exception?): Resource<NewsPage> {
        AppLog.error("NewsViewModel", "handleResourceError: ${e?.message}")
        mutableLoading.value =  false
        // Partial data is kept over an error: if the headline was already added, observers get
        // Resource(articleList) with no error, and only an empty list yields Resource(null, e).
        val resource = if (articleList.items.isEmpty()) {
            Resource(null, e)
        } else {
            Resource(articleList)
        }

        return resource
    }

    @Throws(JSONException::class)
    private fun parseArticles(response: JSONObject?): NewsPage {
        val newsPage = NewsPage()

        response?.let {
            val data = it.getJSONArray("data")
            for (k in 0 until data.length()) {
                val item = data.getJSONObject(k)
                val declaration = ContentDeclaration.fromJsonStory(item)
                // Only items flagged both showOnMobile and status are kept, and any the page
                // already contains are skipped; a response without a data array makes getJSONArray
                // throw JSONException.
                if (declaration.showOnMobile && declaration.status && !newsPage.items.contains(declaration)) {
                    newsPage.items.add(declaration)
                }
            }
        }

        return newsPage
    }

    fun parseFromList(response: JSONObject?): NewsPage {
        // The JSON is turned back into text by the string template and mapped to StoryList; null
        // stories and stories whose toArticle gives null are skipped before the same filter
        // applies.
        val list = Gson().fromJson("$response", StoryList::class.java)
        val newsPage = NewsPage()
        list.items?.let { storyList ->
            for (story in storyList) {
                story?.toArticle()?.let { article ->
                    if (article.showOnMobile &&
                        article.status &&
                        !newsPage.items.contains(article)) {
                        newsPage.items.add(article)
                    }
                }
            }
        }

        return newsPage
    }

    private fun dispatchLoad() {
        category?.let {
            loader?.fetchLatestListing(it)
        }
    }

    private fun fetchArticles() {

        // Each load starts from an empty list, so the previous load's items are dropped before the
        // new headline arrives.
        articleList = NewsPage()

        val headlineCallback = object : HeadlinesFetcher.HeadlinesCallback {
            override fun onSuccess(response: JSONObject?) {
                try {
                    if (category != Category.E25) {
                        response?.let {
                            val headline = ContentDeclaration.fromJsonArticle(it)
                            headline.id = Utility.instance.extractNumericSegment(headline.link)
                            if (headline.showOnMobile) {
                                // Index 0 keeps the headline ahead of the listing items that
                                // onResult appends later; a hidden headline is left out, but the
                                // listing is still requested.
                                articleList.items.add(0, headline)
                            }

                            dispatchLoad()
                        }
                    } else {
                        // For E25, a headline that fails to parse is ignored and the listing is
                        // requested anyway; a parsed draft is also stored in the article property.
                        try {
                            val data = Gson().fromJson("${response}", ArticleHeadlineData::class.java)
                            data.headlineItem?.let { headline ->
                                article = headline.toArticleDraft()
                                articleList.items.add(0, article!!)
                            }
                        } catch (e: Exception) {
                        }

                        dispatchLoad()
                    }
                } catch (error: JSONException) {
                    // Inside this object, onError resolves to the callback's own onError, which
                    // publishes Resource(null, error) and so discards any partial list.
                    onError(error)
                }
            }

            override fun onError(error: java.lang.Exception?) {
                mutableLoading.value =  false
                mutableArticles.value =  Resource(null, error)
            }
        }

        // Only the listed categories fetch a headline first, and every other category goes
        // straight to the listing; nothing runs when fetcher or category is null.
        fetcher?.let { adapter ->
            category?.let { category ->
                when (category) {
                    Category.NEWS,
                    Category.SPORTS,
                    Category.MONEY,
                    Category.PINOY_ABROAD,
                    Category.SCITECH,
                    Category.SHOWBIZ,
                    Category.LIFESTYLE,
                    Category.OPINION,
                    Category.HASHTAG,
                    Category.SERBISYO_PUBLIKO,
                    Category.E25,
                    Category.WEATHER -> adapter.fetch(category, headlineCallback)
                    else -> dispatchLoad()
                }
            }
        }
    }

    var article: ContentDeclaration? = null

    open fun load(loadingType: ListEvent) {
        // Ignore the request while a load is already running
        if (mutableLoading.value == true) {
            return
        }
        // The flag is set before fetching so that a second call during the fetch returns early;
        // only the result and error handlers clear it.
        mutableLoading.value = true
        fetchArticles()
    }
}
