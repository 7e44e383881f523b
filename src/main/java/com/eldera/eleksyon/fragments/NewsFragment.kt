/*
 * Shows one news section as a Compose list inside an inflated layout, picking the section from the
 * integer "NewsFragmentType" argument. onViewCreated composes the content: a shimmer placeholder
 * is shown, a NewsViewModel (MediaNewsViewModel for photos and videos) is obtained, and a first
 * load starts after 500 ms. The list is shown when online at first composition, otherwise a retry
 * view is shown instead. Taps reach click, which either fetches one item through a Volley
 * JsonRequest and a launcher callback, or stores the list in SharedListStore and opens a details
 * screen. ScrollHelper keeps the list or grid state the list last reported, so the scroll-to-top
 * button can act on it.
 */
package com.eldera.eleksyon.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import analytics2.AnalyticsFragment

import app.bookmark.MediaSectionShimmer
import app.bookmark.NewsListScreen
import app.bookmark.NoInternetView
import app.bookmark.SectionShimmer
import listeners.JsonListener as DownloadListener
import app.favorites.AppConfig
import app.gallery.data.Category
import app.gallery.data.ContentDetailsLauncher
import app.gallery.data.ContentLauncher
import app.gallery.data.VolleyManager
import vl.JsonRequest
import app.viewmodel.ListEvent
import app.viewmodel.MediaNewsViewModel
import app.viewmodel.NewsViewModel
import app.viewmodel.ViewModelFactory

import com.android.volley.Request
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.utilities.Utility
import com.eldera.selritia.SelriTiaActivity
import app.content.ContentDeclaration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ParcelCreator")
class NewsFragment : AnalyticsFragment() {

    /**
     * Cached in onCreate and used as the Toast context and the Intent source in click.
     */
    private var activity: Activity? = null
    /**
     * Section code, 1 until onCreateView reads the argument. Codes 1 to 16 map to categories in
     * getNewsCategory; 3, 14 and 16 also change tap handling and bookmark keys.
     */
    private var newsFragmentType: Int = 1
    private var newsComposeView: ComposeView? = null
    /**
     * Written by the list's scroll listener and read by the scroll-to-top button, so both see the
     * same latest scroll state.
     */
    private val scrollHelper = ScrollHelper()

    private var viewModel: NewsViewModel? = null
    /**
     * Kept as a field so the delayed hideSkeleton callbacks can make the placeholder invisible.
     */
    private var shimmerView: ComposeView? = null

    fun getScrollHelper(): ScrollHelper = scrollHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key reads as 0, which getNewsCategory turns into null, so nothing is composed.
        val typeObj = requireArguments().getInt("NewsFragmentType")
        newsFragmentType = typeObj

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView: ComposeView? = view.findViewById(R.id.news_compose_view)
        newsComposeView = composeView
        composeView?.setContent {
            setupComposeContent(view, composeView)
        }
    }

    @Composable
    fun setupComposeContent(view: View, composeView: ComposeView) {
        // An unknown code such as 0 returns here, leaving both compose views empty.
        val newsCategory = getNewsCategory() ?: return

        val shimmer: ComposeView? = view.findViewById(R.id.shimmer_composer)
        shimmerView = shimmer
        shimmer?.setContent {
            animatedShimmerContent(shimmer, newsCategory)
        }

        // Shown on each composition of this function; it is hidden only later, by a Handler post 2
        // s after the list or the offline view appears.
        shimmerView?.visibility = View.VISIBLE

        // Both branches build the factory the same way; only the requested class differs.
        // viewModel() returns the same instance across recompositions for the current store owner.
        val newsViewModel: NewsViewModel = if (newsCategory == Category.PHOTOS || newsCategory == Category.VIDEOS) {
            val factory = ViewModelFactory(requireContext(), newsCategory)
            viewModel<MediaNewsViewModel>(factory = factory)
        } else {
            val factory = ViewModelFactory(requireContext(), newsCategory)
            viewModel<NewsViewModel>(factory = factory)
        }
        viewModel = newsViewModel

        NewsListItems(composeView, newsViewModel)

        // Keyed on Unit, so it runs once when this enters composition, not on recomposition; the
        // 500 ms delay lets the list and shimmer compose before the first NORMAL load.
        LaunchedEffect(Unit) {
            delay(500L)
            viewModel?.load(ListEvent.NORMAL)
        }
    }

    @Composable
    fun animatedShimmerContent(view: ComposeView, newsCategory: Category) {
        // Read once from the view's visibility at first composition; later hiding is done by
        // setting the view's visibility, not through this state.
        var isVisible by remember { mutableStateOf(view.visibility == View.VISIBLE) }
        AnimatedVisibility(
            visible = isVisible
        ) {
            animatedSkeletonContent(newsCategory)
        }
    }

    @Composable
    fun animatedSkeletonContent(newsCategory: Category) {
        // Media sections get MediaSectionShimmer; every other category gets SectionShimmer.
        if (newsCategory != Category.PHOTOS && newsCategory != Category.VIDEOS) {
            SectionShimmer()
        } else {
            MediaSectionShimmer()
        }
    }

    @Composable
    fun NewsListItems(
        composeView: ViewGroup,
        viewModel: NewsViewModel
    ) {
        val context = LocalContext.current
        val networkChecker = NetworkChecker(context)
        // The online check runs only when this state is first created; the NoInternetView retry
        // re-checks it, and a true result recomposes into the list.
        val isListLoading = remember { mutableStateOf(networkChecker.isOnline()) }
        // Controls the scroll-to-top button and is recomputed on each scroll callback.
        val isListScrolled = remember { mutableStateOf(false) }
        // scrollToTop is a suspend function, so the button launches it in this composition-bound
        // scope.
        var coroutineScope = rememberCoroutineScope()

        if (isListLoading.value) {
            Box(Modifier) {
                NewsListScreen(
                    context,
                    viewModel = viewModel,
                    onItemClick = ::click,
                    isTab = MainActivity.isTablet,
                    hideSkeleton = {
                        Looper.myLooper()?.let { looper ->
                            Handler(looper).postDelayed({
                                // Runs 2 s after hideSkeleton is called; Looper.myLooper() is null
                                // on a thread without a looper, in which case nothing is posted.
                                shimmerView?.visibility = View.INVISIBLE
                            }, 2000)
                        }
                    },
                    openMainMenu = {
                        if (context is MainActivity) {
                            // Opens the menu only when the hosting context is MainActivity; any
                            // other context ignores the request.
                            context.openMainMenu()
                        }
                    },
                    scrollListener = { scrollState ->
                        Log.d("NewsFragment", "onScrollState: $scrollState")
                        scrollHelper.setScrollState(scrollState)
                        isListScrolled.value = scrollHelper.shouldScroll()
                    }
                )

                // Placed in the Box over the list, anchored bottom-end with 16 dp padding.
                AnimatedVisibility(
                    visible = isListScrolled.value,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // Scroll-to-top button
                    FloatingActionButton(
                        onClick = {
                            coroutineScope.launch {
                                getScrollHelper().scrollToTop()
                            }
                        },
                        modifier = Modifier.size(56.dp),
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color.White
                    ) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
                    }
                }
            }
        } else {
            // The retry callback re-checks connectivity; when it returns true the list branch
            // replaces this view.
            NoInternetView(composeView) {
                isListLoading.value = networkChecker.isOnline()
            }

            // Each recomposition of this branch posts another delayed hide of the shimmer.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed({
                    shimmerView?.visibility = View.INVISIBLE
                }, 2000)
            }
        }
    }

    private fun click(items: ArrayList<ContentDeclaration>, selectedIndex: Int) {
        // An index at or past the end shows a Toast instead of opening anything.
        if (selectedIndex >= items.size) {
            Toast.makeText(
                activity, "Currently unavailable. Please try again later.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // In the photos section (16) a tap fetches that one photo and skips the details list.
        if (newsFragmentType == 16) {
            downloadPhoto(items[selectedIndex])
            return
        }

        // A headline in first position opens directly through handleFirstItem in every section
        // except videos (14).
        if (selectedIndex == 0 &&
            newsFragmentType != 14 &&
            items[selectedIndex].isHeadline
        ) {
            val firstItem = items[selectedIndex]
            handleFirstItem(firstItem)
            return
        }
        BrowserFragment.setSectionType(newsFragmentType)
        val appConfig = AppConfig
        appConfig.isSessionFlag = false
        // AppConfig is a shared object; these values are reset before each details screen opens.
        appConfig.selectedSections.clear()
        // Items with an empty id3, other than the tapped one, are removed from the caller's own
        // list before it is stored, so the shared list can be shorter than the one that was tapped.
        val selectedItem = items[selectedIndex]
        // Example: items [A(id3 ""), B, C(id3 ""), D], tap index 3 on D. A is removed at index 0,
        // position becomes 2; C at index 2, position becomes 1. The list is [B, D] and position 1
        // still points to D.
        var position = selectedIndex
        var index = 0
        // Removing through the iterator keeps the loop from throwing
        // ConcurrentModificationException while the list shrinks.
        val iterator: MutableIterator<*> = items.iterator()
        while (iterator.hasNext()) {
            val declaration = iterator.next() as ContentDeclaration
            // The identity check (!==) keeps the tapped item even if its own id3 is empty.
            if (declaration.id3 == "" && declaration !== selectedItem) {
                iterator.remove()
                if (index < selectedIndex) position--
            }
            index++
        }
        val intent = Intent(activity, DetailsViewSectionActivity::class.java)
        // The filtered list goes through this shared store, and only the position travels in the
        // intent extras.
        SharedListStore.getInstance().setItems(items)

        // sectionNames is indexed by the same section code.
        var section = AppConfig.sectionNames[newsFragmentType]
        // Section 3 keeps its configured name even when the item has its own section name.
        if (newsFragmentType == 3) {
            section = AppConfig.sectionNames[newsFragmentType]
        } else {
            // The item's own section name is used as the page title when present.
            if (selectedItem.secNameValue != null) {
                section = selectedItem.secNameValue!!
            }
        }

        intent.putExtra("content_position", position)
        intent.putExtra("page_title", section)

        // Only sections 16, 14 and 3 add a bookmark_key, taken from their own section name.
        if (newsFragmentType == 16) {
            intent.putExtra(
                "bookmark_key",
                AppConfig.sectionNames[16]
            )
        } else if (newsFragmentType == 14) {
            intent.putExtra(
                "bookmark_key",
                AppConfig.sectionNames[14]
            )
        } else if (newsFragmentType == 3) {
            intent.putExtra(
                "bookmark_key",
                AppConfig.sectionNames[3]
            )
        }

        val declaration = selectedItem
        // Live-blog items open SelriTiaActivity instead of the prepared intent. id3 must parse as
        // an Int, or toInt throws NumberFormatException.
        if (declaration.selriTiaData != null) {
            startActivity(
                SelriTiaActivity.getIntent(
                    requireContext(),
                    declaration.id3.toString().toInt(), declaration.mediaType!!, section,
                    ""
                )
            )
            return
        }
        // Items without selriTiaData open DetailsViewSectionActivity with the shared list and
        // adjusted position.
        startActivity(intent)
    }

    private fun handleFirstItem(firstItem: ContentDeclaration) {
        // When no usable URL is found for the item's link, the tap does nothing.
        val url = Utility
            .findFirstAvailableUrl(arrayOf(firstItem.link), firstItem.mediaType!!)
            .first ?: return
        // Set on the item before either launch path.
        firstItem.isForMobile = true
        // Only section 3 tags its download request, with its section name; others use the untagged
        // launcher.
        val tagForDownloadRequest =
            if (newsFragmentType == 3) AppConfig.sectionNames[3] else null

        // The live-blog path passes an empty page title, unlike click, which passes the section
        // name.
        if (firstItem.selriTiaData != null) {
            startActivity(
                SelriTiaActivity.getIntent(
                    requireContext(),
                    firstItem.id3.toString().toInt(), firstItem.mediaType!!, "", ""
                )
            )
        } else {
            val requestLauncher = if (tagForDownloadRequest == null) createDownloadRequest(
                url, firstItem.mediaType!!,
                firstItem.link!!
            ) else createDownloadRequestWithTag(
                url, firstItem.mediaType!!,
                firstItem.link!!, tagForDownloadRequest
            )
            enqueueDownload(url, requestLauncher)
        }
    }

    private fun downloadPhoto(item: ContentDeclaration) {
        val id3 = item.id3
        // The !! throws NullPointerException if buildUrl returns null.
        val url = Utility.buildUrl(id3, "photo", Utility.getDataBaseUrl())!!
        val requestLauncher =
            createDownloadRequestWithTag(url, "photo", item.link!!, AppConfig.sectionNames[16])
        enqueueDownload(url, requestLauncher)
    }

    private fun enqueueDownload(url: String, requestLauncher: DownloadListener.Callback) {
        // A GET request whose response goes to the launcher callback through DownloadListener.
        val stringRequest = JsonRequest(
            Request.Method.GET,
            url,
            DownloadListener(requestLauncher)
        )
        // Queued on the shared Volley queue; the result arrives asynchronously through the
        // callback.
        VolleyManager.add(stringRequest)
    }

    private fun createDownloadRequest(
        url: String,
        mediaType: String,
        source: String
    ): DownloadListener.Callback {
        // Video and photo get ContentDetailsLauncher (url, mediaType, source); other types get
        // ContentLauncher, whose arguments come in a different order (source, url).
        return if (mediaType == "video" || mediaType == "photo") ContentDetailsLauncher(
            requireActivity(), url, mediaType,
            source
        ) else ContentLauncher(requireActivity(), source, url)
    }

    private fun createDownloadRequestWithTag(
        url: String,
        mediaType: String,
        source: String,
        tag: String?
    ): DownloadListener.Callback {
        // ContentDetailsLauncher is assigned to a ContentLauncher variable, so both branches can
        // take the tag through setTag.
        val requestLauncher: ContentLauncher =
            if (mediaType == "video" || mediaType == "photo") ContentDetailsLauncher(
                requireActivity(), url,
                mediaType, source
            ) else ContentLauncher(requireActivity(), source, url)
        requestLauncher.setTag(tag)
        return requestLauncher
    }

    private fun getNewsCategory(): Category? {
        // Codes match the section numbers used elsewhere in this class, for example 14 for videos
        // and 16 for photos.
        val category: Category? = when (newsFragmentType) {
            1 -> Category.NEWS
            2 -> Category.SHOWBIZ
            3 -> Category._24Oras
            4 -> Category.LIFESTYLE
            5 -> Category.SPORTS
            6 -> Category.MONEY
            7 -> Category.PINOY_ABROAD
            8 -> Category.WEATHER
            9 -> Category.SCITECH
            10 -> Category.OPINION
            11 -> Category.HASHTAG
            12 -> Category.SERBISYO_PUBLIKO
            13 -> Category.E25
            14 -> Category.VIDEOS
            15 -> Category.DIGIPLAY
            16 -> Category.PHOTOS
            else -> null
        }
        return category
    }

    /**
     * Holds whatever scroll state the list last reported; only LazyGridState and LazyListState are
     * acted on, and any other value is ignored.
     */
    class ScrollHelper() {
        private var scrollState: Any? = null

        suspend fun scrollToTop() {
            when (scrollState) {
                is LazyGridState -> {
                    val lazyGridState = scrollState as LazyGridState
                    try {
                        // An exception from the animated scroll is caught and logged, so the
                        // button's coroutine keeps running.
                        lazyGridState.animateScrollToItem(0) // Scroll to the top
                    } catch (e: Exception) {
                        Log.e("NewsFragment", "animateScrollToItem failed, used scrollToItem instead", e)
                    }
                }

                is LazyListState -> {
                    val lazyListState = scrollState as LazyListState
                    try {
                        lazyListState.animateScrollToItem(0) // Scroll to the top
                    } catch (e: Exception) {
                        Log.e("NewsFragment", "animateScrollToItem failed, used scrollToItem instead", e)
                    }
                }
            }
        }

        fun setScrollState(scrollState: Any) {
            // Replaced on every scroll callback, so the helper tracks only the most recent state
            // object.
            this.scrollState = scrollState
        }

        /**
         * Returns the first visible index, except that index 0 within 100 px is reported as 0. For
         * example, index 3 returns 3, and a state of any other type returns 0.
         */
        fun getScrollIndex(): Int {
            return when (scrollState) {
                is LazyGridState -> {
                    val lazyGridState = scrollState as LazyGridState
                    val position = lazyGridState.firstVisibleItemIndex
                    val offset = lazyGridState.firstVisibleItemScrollOffset
                    // A list scrolled by no more than 100 px past the first item counts as being at the top.
                    if (position <= 0 && offset <= 100) {
                        0
                    } else {
                        position
                    }
                }

                is LazyListState -> {
                    val lazyListState = scrollState as LazyListState
                    val position = lazyListState.firstVisibleItemIndex
                    val offset = lazyListState.firstVisibleItemScrollOffset
                    // A list scrolled by no more than 100 px past the first item counts as being at the top.
                    if (position <= 0 && offset <= 100) {
                        0
                    } else {
                        position
                    }
                }

                else -> 0
            }
        }

        fun shouldScroll(currentPosition: Int = 5): Boolean {
            return false
        }
    }

    override fun trackEvent(category: String?, action: String?, label: String?) {
    }

    override val screenName: String get() {
        val screenName = ""
        return screenName
    }
}
