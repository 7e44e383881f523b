/*
 * Shows one news section as a Compose list, with a shimmer placeholder on top until the list
 * signals it has loaded, and opens articles when they are tapped. onViewCreated gets the section
 * from getNewsSection, builds a BaseNewsViewModel through ViewModelFactory, renders ListItems and
 * starts a NORMAL load 500 ms later. A tap reaches click. A leading headline goes through
 * fetchArticle, enqueueRequest and createRequest to a content launcher. Any other tap hands a
 * filtered list to SharedListStore and starts DetailsViewSectionActivity. The list's scroll state
 * is kept in the companion object, so every instance of this class and its subclasses shares one
 * stored value.
 */
package com.eldera.eleksyon.fragments

import android.annotation.SuppressLint
import android.app.Activity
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
import base.SectionFragment
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.utilities.Utility
import app.favorites.AppConfig
import app.gallery.data.Category
import app.gallery.data.ContentDetailsLauncher
import app.gallery.data.ContentLauncher
import app.gallery.data.VolleyManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.content.ContentDeclaration
import vl.JsonRequest
import listeners.JsonListener as ResponseHandler
import app.bookmark.NewsListScreen as AnimatedListItems
import app.bookmark.DetailShimmer
import app.bookmark.NoInternetView as Loading
import app.bookmark.MediaSectionShimmer
import app.viewmodel.BaseNewsViewModel
import app.viewmodel.ListEvent
import app.viewmodel.NewsViewModel
import app.viewmodel.ViewModelFactory
import java.util.ArrayList

@SuppressLint("ParcelCreator")
open class TwentyFourHoursNewsFragment : SectionFragment() {
    private var activity: Activity? = null
    private var newsComposeView: ComposeView? = null
    /**
     * Stays null until the list composable first runs with a non-null section. The delayed
     * handlers in ListItems read it to hide the placeholder.
     */
    private var shimmerComposeView: ComposeView? = null
    /**
     * Assigned during composition. The LaunchedEffect in onViewCreated reads it back to start the
     * first load.
     */
    private var viewModel: NewsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view.findViewById<ComposeView>(R.id.news_compose_view)
        newsComposeView = composeView

        composeView?.setContent {
            val section = getNewsSection()
            // When getNewsSection returns null, nothing is composed, no view model is created and
            // no load is started.
            if (section != null) {
                shimmerComposeView = view.findViewById<ComposeView>(R.id.shimmer_composer)?.apply {
                    setContent {
                        // Read from the View's visibility once, when first remembered, and nothing
                        // here changes it. Hiding the shimmer is done by setting the View's
                        // visibility from ListItems.
                        val isShimmerVisible by remember { mutableStateOf(this@apply.visibility == View.VISIBLE) }

                        AnimatedVisibility(visible = isShimmerVisible) {
                            // Photo and video sections get the media shimmer. Every other section
                            // gets the detail shimmer.
                            if (section == Category.PHOTOS || section == Category.VIDEOS)
                                MediaSectionShimmer()
                            else
                                DetailShimmer()
                        }
                    }
                }

                // The placeholder starts visible. The list callbacks set it INVISIBLE two seconds
                // after they fire.
                shimmerComposeView?.visibility = View.VISIBLE

                // viewModel() looks the instance up in the composition's ViewModelStoreOwner, so
                // recomposing returns the same view model rather than building a new one.
                val newsViewModel = viewModel<BaseNewsViewModel>(
                    factory = ViewModelFactory(
                        requireContext(),
                        section
                    )
                )
                viewModel = newsViewModel

                ListItems(composeView, newsViewModel)

                // Runs once when this content enters composition. The load starts after 500 ms and
                // is cancelled if the composition leaves before then.
                LaunchedEffect(Unit) {
                    delay(500)
                    viewModel?.load(ListEvent.NORMAL)
                }
            }
        }
    }

    /**
     * Empty, so the analytics call at the end of click records nothing unless a subclass overrides
     * this.
     */
    override fun trackEvent(str: String?, str2: String?, str3: String?) {
    }

    // Creates a request for the url and enqueues it
    private fun enqueueRequest(str: String, callback: ResponseHandler.Callback) {
        val jsObjRequest: JsonRequest = JsonRequest(
            com.android.volley.Request.Method.GET,
            str,
            ResponseHandler(callback))
        VolleyManager.add(jsObjRequest)
    }

    /**
     * Headline path. A null article or a null mediaType throws on the !! operators. When
     * Utility.findFirstAvailableUrl yields no URL for the single youtubeId, the method returns
     * without any request or message.
     */
    private fun fetchArticle(article: ContentDeclaration?) {
        val urls = arrayOfNulls<String>(1)
        urls[0] = article!!.youtubeId
        val firstAvailableUrl: String? = Utility.findFirstAvailableUrl(urls, article.mediaType!!).first
        if (firstAvailableUrl == null) {
            return
        }
        article.forMobile = true
        // The section name is looked up by getSectionIndex, so the index must lie inside
        // AppConfig.sectionNames.
        val sectionName = AppConfig.sectionNames[getSectionIndex()]
        enqueueRequest(
            firstAvailableUrl,
            createRequest(
                firstAvailableUrl,
                article.mediaType!!,
                article.youtubeId!!,
                sectionName
            )
        )
    }

    /**
     * Any position at or past the list size shows a toast. Position 0 opens through fetchArticle
     * only when that item is a headline. Every other tap goes to the details screen.
     */
    private fun click(items: ArrayList<ContentDeclaration>, position: Int) {
        if (position >= items.size) {
            Toast.makeText(requireContext(), "Currently unavailable. Please try again later.", Toast.LENGTH_LONG)
                .show()
        } else {
            if (position == 0 && items[position].isHeadline) {
                fetchArticle(items[position])
            } else {
                val sectionIndex = getSectionIndex()
                // Records this section's index in a static field of BrowserFragment before leaving
                // the screen.
                BrowserFragment.lastPosition = sectionIndex
                val appConfig: AppConfig = AppConfig
                // The session flag and the selected sections are reset before the details activity
                // starts.
                appConfig.setSessionFlag(false)
                appConfig.selectedSections.clear()
                // Kept by reference so the identity check below spares it and indexOf can find its
                // new place. Example: items [A with sourceName "", B tapped at 1, C with "x"]
                // become [B, C], and content_position is 0.
                val tapped = items[position]
                // Drop items without a source name, other than the tapped one, before opening the
                // details screen
                items
                    .iterator()
                    .let {
                        while (it.hasNext())
                            // Removal happens in place, so the list the caller passed in shrinks
                            // too, and the shared store at the next step receives the filtered
                            // list, in which the tapped item is looked up again.
                            if (it.next().let { item -> item !== tapped && item.sourceName == "" })
                                it.remove()
                    }
                val intent = Intent(requireContext(), DetailsViewSectionActivity::class.java)
                // The activity reads the list from this shared store, so the list must be stored
                // before startActivity.
                SharedListStore.getInstance().setItems(items)
                val name = appConfig.sectionNames[sectionIndex]
                intent.putExtra("content_position", items.indexOf(tapped))
                intent.putExtra("page_title", name)
                // The bookmark key is the same section name as the page title.
                intent.putExtra("bookmark_key", appConfig.sectionNames[getSectionIndex()])
                startActivity(intent)
                trackEvent(
                    "Article Viewing",
                    "Tap article",
                    "${appConfig.sectionNames[sectionIndex]} : ${tapped.sourceName}"
                )
            }
        }
    }

    open fun getSectionIndex(): Int {
        return 3
    }

    open fun getNewsSection(): Category? {
        return Category._24Oras
    }

    override val screenName: String get() {
        return ""
    }

    /**
     * Creates the response handler for a content request.
     *
     * @param token      URL of the request
     * @param videotype  media type of the item ("video" and "photo" use the details launcher)
     * @param youtubeId  media id of the item
     * @param sectionCat section name handed to the handler
     * @return A response handler
     */
    private fun createRequest(
        token: String,
        videotype: String,
        youtubeId: String,
        sectionCat: String
    ): ResponseHandler.Callback {
        val contentLauncher: ContentLauncher
        if ("video" == videotype || "photo" == videotype) {
            contentLauncher = ContentDetailsLauncher(
                requireActivity(),
                token,
                videotype,
                youtubeId
            )
        } else {
            contentLauncher = ContentLauncher(this.requireActivity(), youtubeId, token)
        }
        contentLauncher.setSectionName(sectionCat)
        return contentLauncher
    }

    @Composable
    private fun ListItems(composeView: ViewGroup, newsViewModel: BaseNewsViewModel) {
        val context = LocalContext.current
        val networkChecker = NetworkChecker(context)
        var isConnected by remember {
            mutableStateOf(networkChecker.isOnline())
        }
        var showBackToTop by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()

        if (isConnected) {
            Box {
                AnimatedListItems(
                    context,
                    newsViewModel,
                    ::click,
                    {
                        // Hide the shimmer view after a delay
                        Looper.myLooper()?.let {
                            // Posts to the looper of the composing thread. Every call of this
                            // callback queues another hide after 2000 ms.
                            Handler(it).postDelayed({
                                shimmerComposeView?.visibility = View.INVISIBLE
                            }, 2000)
                        }
                    },
                    {
                        // The refresh request only has an effect when the hosting context is
                        // MainActivity.
                        if (context is MainActivity) {
                            context.refreshMainFragment()
                        }
                    },
                    { scrollState: Any ->
                        Log.d("TwentyFourHoursNewsFragment", "onScrollState: $scrollState")
                        // Stored in the companion object so that the button below can reach the
                        // same list state through scrollToTop.
                        updateScrollState(scrollState)

                        val isPastThreshold = isScrolledPastThreshold()

                        Log.d(
                            "TwentyFourHoursNewsFragment",
                            "Should show back to top: $isPastThreshold, position: ${getCurrentScrollPosition()}"
                        )

                        showBackToTop = isPastThreshold
                    }
                )

                AnimatedVisibility(
                    visible = showBackToTop,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // The scroll runs in the composition's coroutine scope, so it is cancelled if
                    // this content leaves composition.
                    FloatingActionButton(
                        onClick = {
                            coroutineScope.launch {
                                scrollToTop()
                            }
                        },
                        modifier = Modifier.size(56.dp),
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color.White
                    ) {
                        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                    }
                }
            }
        } else {
            // The lambda passed here is the retry action. Its assignment to isConnected is what
            // switches the branch.
            Loading(composeView) {
                isConnected = networkChecker.isOnline()
            }

            // Hide the shimmer view after a delay
            Looper.myLooper()?.let {
                // This runs on every recomposition of the offline branch, and each run queues one
                // more delayed hide.
                Handler(it).postDelayed({
                    shimmerComposeView?.visibility = View.INVISIBLE
                }, 2000)
            }
        }
    }

    companion object {
        /**
         * Holds whatever the list last reported, seen here as a LazyListState or a LazyGridState.
         * It is static and outlives any single fragment view.
         */
        private var scrollState: Any? = null

        fun updateScrollState(scrollState: Any) {
            // Store the scroll state for later use
            this.scrollState = scrollState
        }

        /**
         * Only a LazyListState is scrolled. A grid state, a null value or any other type leaves
         * the position unchanged. If the animated scroll throws, the list jumps to item 0 without
         * animation.
         */
        suspend fun scrollToTop() {

            when (val state = scrollState) {
                is LazyListState -> {
                    try {
                        state.animateScrollToItem(0)
                    } catch (e: Exception) {
                        state.scrollToItem(0)
                        Log.e("TwentyFourHoursNewsFragment", "animateScrollToItem failed, used scrollToItem instead", e)
                    }
                }
            }
        }

        // Always false, so the back-to-top button stays hidden
        fun isScrolledPastThreshold(notesCount: Int = 5): Boolean {
            return false
        }

        /**
         * Returns the first visible index when that index is above 0 or the offset exceeds 100 px,
         * otherwise 0. Examples: index 3 with offset 0 gives 3; index 0 with offset 150 gives 0.
         * Here it is only used in a log message.
         */
        fun getCurrentScrollPosition(): Int {
            Log.d("NewsFragment", "getCurrentScrollPosition: $scrollState")

            when (val state = scrollState) {
                is LazyListState -> {
                    val firstVisibleItem = state.firstVisibleItemIndex
                    val firstVisibleItemOffset = state.firstVisibleItemScrollOffset

                    return if (firstVisibleItem > 0 || firstVisibleItemOffset > 100) {
                        firstVisibleItem
                    } else {
                        0
                    }
                }

                is LazyGridState -> {
                    val firstVisibleItem = state.firstVisibleItemIndex
                    val firstVisibleItemOffset = state.firstVisibleItemScrollOffset

                    return if (firstVisibleItem > 0 || firstVisibleItemOffset > 100) {
                        firstVisibleItem
                    } else {
                        0
                    }
                }
            }

            // Reached when no state has been stored yet or it is of another type.
            return 0
        }
    }
}
