/*
 * Home tab that renders, in Compose, one scrolling column of livestream, headline, just-in,
 * trending, latest-video and latest-photo sections, with an offline view and pull-to-refresh. Each
 * section gets its ViewModel from ViewModelFactory and stores it in a field, which is how
 * onRefresh can call fetch on all of them. Taps send items to SelriTiaActivity when they carry
 * selriTiaData, else to DetailsViewSectionActivity after storing the list in SharedListStore, or
 * to a Volley download handled by a launcher callback. The companion holds the shared ScrollState;
 * file-level helpers load livestreams and map feed fields.
 */
package com.eldera.eleksyon.fragments

import analytics2.AnalyticsFragment
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gallery.data.ContentDetailsLauncher
import app.gallery.data.ContentLauncher
import app.gallery.data.VolleyManager
import app.favorites.AppConfig
import app.bookmark.HeadlineCard
import app.bookmark.JustInGrid
import app.bookmark.PhotoGrid as LatestPhotoGrid
import app.bookmark.LatestVideoGrid
import app.bookmark.TrendingGrid as LazyGridPhone
import app.bookmark.NoInternetView
import app.viewmodel.HeadlineViewModel
import app.viewmodel.JustInViewModel
import app.viewmodel.LatestPhotoViewModel
import app.viewmodel.LatestVideoViewModel
import app.viewmodel.fetch
import app.viewmodel.TrendingViewModel
import app.viewmodel.ViewModelFactory
import app.livestream.LiveEvent
import app.content.ContentDeclaration
import com.android.volley.Request
import listeners.JsonListener as ResponseHandler
import vl.JsonRequest as ContentRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.eldera.eleksyon.DetailsViewSectionActivity
import com.eldera.eleksyon.MainActivity
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.ApiConfig
import com.eldera.eleksyon.utilities.NetworkChecker
import com.eldera.eleksyon.utilities.SharedListStore
import com.eldera.eleksyon.utilities.Utility
import com.eldera.selritia.SelriTiaActivity
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import java.util.Locale
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

class HeadlinesFragment : AnalyticsFragment() {

    companion object {
        /**
         * Shared across instances and set on each composition of Reload, so scrollToTop scrolls
         * the most recently composed column.
         */
        private var scrollState: ScrollState? = null

        fun bindScrollState(state: ScrollState) {
            scrollState = state
        }

        /**
         * 0 when no column has been composed yet.
         */
        fun getScrollMax(): Int = scrollState?.maxValue ?: 0

        /**
         * Returns false for every delay, so the derived showScrollToTop stays false and the
         * scroll-to-top button stays hidden.
         */
        fun shouldScroll(delay: Int = 300): Boolean {
            return false
        }

        /**
         * Animates to the top and, if the animation throws, jumps there at once; does nothing
         * before a column is bound. It suspends, so it is called from a coroutine such as the
         * button's scope.
         */
        suspend fun scrollToTop() {
            val s = scrollState ?: return
            try {
                s.animateScrollTo(0)
            } catch (e: Exception) {
                s.scrollTo(0)
                Log.e("HeadlinesFragment", "animateScrollTo failed, used scrollTo instead", e)
            }
        }
    }

    private var shimmerView: ComposeView? = null
    private var headlineViewModel: HeadlineViewModel? = null
    private var trendingViewModel: TrendingViewModel? = null
    private var latestVideoViewModel: LatestVideoViewModel? = null
    private var latestPhotoViewModel: LatestPhotoViewModel? = null
    private var justInViewModel: JustInViewModel? = null
    private var firstLoad = true

    /**
     * An empty screen name for analytics.
     */
    override val screenName: String get() = ""

    /**
     * Overrides the base method so that every event from this tab is dropped.
     */
    override fun trackEvent(category: String?, action: String?, label: String?) {
        // analytics stub
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppLog.debug("HeadlinesFragment", "onCreateView")
        return inflater.inflate(R.layout.fragment_headlines, container, false)
    }

    /**
     * Sets up the shimmer overlay, whose visible flag is read once at first composition, and the
     * ComposeView that hosts Reload.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.debug("HeadlinesFragment", "onViewCreated")

        val composeShimmer = view.findViewById<ComposeView>(R.id.shimmer_composer)
        this.shimmerView = composeShimmer
        if (composeShimmer != null) {
            composeShimmer.setContent {
                val visible by remember { mutableStateOf(composeShimmer.visibility == View.VISIBLE) }

                AnimatedVisibility(visible, content = ComposableSingletonsHeadlinesFragmentKt.headlinesShimmerLambda)
            }
        }

        val headlineComposeView: ComposeView = view.findViewById(R.id.headline_compose_view)
        headlineComposeView.setContent {
            Reload(headlineComposeView)
        }
    }

    /**
     * Chooses between the offline view and the content. Connectivity is checked when Reload is
     * first composed and again only when the offline view's retry runs. Once a pull-to-refresh
     * sets refreshing, nothing resets it, so the content branch stays even when offline.
     */
    @Composable
    fun Reload(container: ViewGroup) {
        AppLog.debug("HeadlinesFragment", "Reload")
        val context = LocalContext.current
        val networkChecker = NetworkChecker(context)
        var isInternetAvailable by remember { mutableStateOf(networkChecker.isOnline()) }
        var refreshing by remember { mutableStateOf(false) }
        val scrollState = rememberScrollState()
        bindScrollState(scrollState)
        val showScrollToTop by remember { derivedStateOf { shouldScroll() } }
        val scope = rememberCoroutineScope()

        if (!isInternetAvailable && !refreshing) {
            NoInternetView(container) {
                isInternetAvailable = networkChecker.isOnline()
            }

            // Each composition of the offline branch posts another shimmer hide 2000 ms later.
            Looper.myLooper()?.let { looper ->
                val handler = Handler(looper)
                handler.postDelayed({
                    shimmerView?.visibility = View.INVISIBLE
                }, 2000L)
            }
        } else {

            shimmerView?.visibility = View.INVISIBLE

            Box {
                // The refresh state is always built with isRefreshing = false, so the indicator
                // does not stay on screen. onRefresh asks every section ViewModel composed so far
                // to fetch again and asks MainActivity to refresh as well.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = false),
                    onRefresh = {
                        justInViewModel?.fetch()
                        headlineViewModel?.fetch()
                        trendingViewModel?.fetch()
                        latestVideoViewModel?.fetch()
                        latestPhotoViewModel?.fetch()
                        val activity = context
                        if (activity is MainActivity) {
                            activity.refreshMainFragment()
                        }
                        refreshing = true
                    },
                ) {
                    // All sections share the one scroll state bound above, which is what
                    // scrollToTop moves.
                    Column(modifier = Modifier.verticalScroll(scrollState)) {
                        Livestream()
                        Spacer(modifier = Modifier.height(5.dp))
                        Headline()
                        JustIn()
                        Trending()
                        LatestVideo()
                        LatestPhoto()
                    }
                }

                // Scroll-to-top button
                AnimatedVisibility(
                    visible = showScrollToTop,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    FloatingActionButton(
                        onClick = {
                            scope.launch {
                                scrollToTop()
                            }
                        },
                        modifier = Modifier.size(56.dp),
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color.White,
                    ) {
                        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
                    }
                }
            }
        }
    }

    /**
     * Loads live events once when the section enters composition and shows only the first; an
     * empty list leaves an empty black strip. A tap plays the event through playOnYoutube.
     */
    @Composable
    fun Livestream() {
        val events = remember { mutableStateOf(emptyList<LiveEvent>()) }
        LaunchedEffect(Unit) {
            events.value = ApiConfig.getLiveEvents()
        }
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Black)
        ) {
            Column {
                val eventList = events.value
                if (eventList.isNotEmpty()) {
                    val first = eventList[0]
                    LiveItem(first) {
                        first.playOnYoutube(context)
                    }
                }
            }
        }
    }

    /**
     * Row with an endlessly looping Lottie dot and a title of at most two lines.
     */
    @Composable
    fun LiveItem(event: LiveEvent, onItemClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 8.dp)
                .clickable { onItemClick() }
        ) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dot))
            LottieAnimation(
                composition,
                modifier = Modifier.size(38.dp),
                iterations = LottieConstants.IterateForever,
            )
            Spacer(modifier = Modifier.size(14.dp))
            // Example: "Town hall<BR/>\n  update" becomes "Town hall update", because the break
            // tag and then each run of whitespace collapse to one space.
            val trimmed = event.getTitle().trim()
            // Line breaks in the title are flattened before the HTML is rendered
            val cleaned = Regex("<br[^>]*?/?>", RegexOption.IGNORE_CASE)
                .replace(trimmed, " ")
                .replace(Regex("\\s+"), " ")
                .trim()
            // Adding an AnnotatedString to a String uses its plain text, so the parsed HTML shows
            // as text without its styles.
            val displayText = "LIVE NOW: " + AnnotatedString.fromHtml(cleaned)
            Text(
                text = displayText,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.worksans_semibold, FontWeight.SemiBold)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    /**
     * Draws nothing while the fragment has no context; taps go to openVideoList. fetch runs on
     * every composition of this section, whereas Headline fetches only once.
     */
    @Composable
    fun Trending() {
        val context = context ?: return
        val viewModel: TrendingViewModel = viewModel(factory = ViewModelFactory(context))
        trendingViewModel = viewModel

        Column {
            LazyGridPhone(getContext(), viewModel, ::openVideoList) {
            }
        }
        viewModel.fetch()
    }

    /**
     * Shows the card only for a result without an error message whose story is flagged as a
     * headline; fetch runs once per entry into composition.
     */
    @Composable
    fun Headline() {
        val context = context ?: return
        val viewModel: HeadlineViewModel = viewModel(factory = ViewModelFactory(context))
        headlineViewModel = viewModel
        val resource by viewModel.result.observeAsState()
        resource?.let {
            if (it.message == null) {
                val headlineStory = it.data
                if (headlineStory != null && headlineStory.isHeadline) {
                    HeadlineCard(getContext(), headlineStory, ::openArticle)
                }
            }
        }
        LaunchedEffect(Unit) {
            viewModel.fetch()
        }
    }

    /**
     * Taps pass the story and the grid's list, without null entries, to openArticleList; both !!
     * throw on a null argument.
     */
    @Composable
    fun JustIn() {
        val context = context ?: return
        val viewModel: JustInViewModel = viewModel(factory = ViewModelFactory(context))
        justInViewModel = viewModel

        Column {
            JustInGrid(getContext(), viewModel, { story, list -> openArticleList(story!!, list!!.filterNotNull()) }) {
            }
        }
        viewModel.fetch()
    }

    /**
     * Taps go to openPhotoList; fetch runs on every composition.
     */
    @Composable
    fun LatestVideo() {
        val context = context ?: return
        val viewModel: LatestVideoViewModel = viewModel(factory = ViewModelFactory(context))
        latestVideoViewModel = viewModel

        Column {
            LatestVideoGrid(getContext(), viewModel, ::openPhotoList) {
            }
        }
        viewModel.fetch()
    }

    /**
     * Also schedules the shimmer hide 2000 ms out on each composition; taps go to openPhoto.
     */
    @Composable
    fun LatestPhoto() {
        val context = context ?: return
        val viewModel: LatestPhotoViewModel = viewModel(factory = ViewModelFactory(context))
        latestPhotoViewModel = viewModel

        Looper.myLooper()?.let { looper ->
            val handler = Handler(looper)
            handler.postDelayed({
                shimmerView?.visibility = View.INVISIBLE
            }, 2000L)
        }

        Column {
            LatestPhotoGrid(getContext(), viewModel, ::openPhoto) {
            }
            firstLoad = false
        }

        viewModel.fetch()
    }

    /**
     * Items with selriTiaData open SelriTiaActivity by numeric id. Others turn off loadMore, clear
     * the shared content list, look up the first available URL for the item's getYoutubeId (its
     * link) and getBaseFilename (its mediaType), normalize the section name and download that URL
     * with a launcher picked by createMediaTask. When no URL is found nothing opens.
     */
    fun openArticle(story: ContentDeclaration) {
        val selriTiaData = story.getSelriTiaData()
        if (selriTiaData != null) {
            val idStr = story.getId3()
            // parseInt throws NumberFormatException if the id is not numeric, and the !!
            // calls throw if a filename or id is null.
            val id = Integer.parseInt(idStr.toString())
            val baseFilename = story.getBaseFilename()!!
            val intent = SelriTiaActivity.create(requireContext(), id, baseFilename, "", "")
            startActivity(intent)
        } else {
            AppConfig.loadMore = false
            AppConfig.contentList.clear()

            val baseFilename1 = story.getBaseFilename()
            val youtubeId = story.getYoutubeId()
            // Only the first element of the returned pair is used.
            val availableUrl = Utility.findFirstAvailableUrl(arrayOf(youtubeId), baseFilename1!!).first
            if (availableUrl != null) {
                story.setSecName(true)
                val baseFilename2 = story.getBaseFilename()!!
                val cmsId = story.getYoutubeId()!!
                val task = createMediaTask(availableUrl, baseFilename2, cmsId)
                enqueueDownload(availableUrl, task)
            }
        }
    }

    /**
     * Opens either SelriTiaActivity with the upper-cased title, or DetailsViewSectionActivity at
     * the item's index after storing the list in SharedListStore, which BrowserFragment reads per
     * page. indexOf gives -1 when the item is not in the list.
     */
    fun openArticleList(story: ContentDeclaration, contents: List<ContentDeclaration>) {
        val selriTiaData = story.getSelriTiaData()
        if (selriTiaData != null) {
            val title = story.getTitle()!!.uppercase(Locale.getDefault())
            val id = Integer.parseInt(story.getId3().toString())
            val baseFilename = story.getBaseFilename()!!
            val intent = SelriTiaActivity.create(requireContext(), id, baseFilename, title, title)
            startActivity(intent)
        } else {
            AppConfig.loadMore = false
            AppConfig.contentList.clear()
            val position = contents.indexOf(story)
            val intent = Intent(activity, DetailsViewSectionActivity::class.java)
            SharedListStore.getInstance().setItems(contents)
            intent.putExtra("content_position", position)
            intent.putExtra("page_title", story.getTitle()!!.uppercase(Locale.getDefault()))
            startActivity(intent)
        }
    }

    /**
     * Downloads the media URL built from the photo's id; the filename "photo" always selects
     * ContentDetailsLauncher, captioned with AppConfig.labels[16].
     */
    fun openPhoto(story: ContentDeclaration) {
        val mediaUrl = Utility.getMediaUrl(story.getId3(), "photo", Utility.getBaseUrl())!!
        val cmsId = story.getYoutubeId()!!
        val task = createMediaTaskWithCaption(mediaUrl, "photo", cmsId, AppConfig.labels[16])
        enqueueDownload(mediaUrl, task)
    }

    /**
     * Like openArticleList without the SelriTia branch; page title and bookmark key come from
     * labels 0 and 14.
     */
    fun openPhotoList(story: ContentDeclaration, contents: List<ContentDeclaration>) {
        AppConfig.loadMore = false
        AppConfig.contentList.clear()
        val position = contents.indexOf(story)
        val intent = Intent(activity, DetailsViewSectionActivity::class.java)
        SharedListStore.getInstance().setItems(contents)
        intent.putExtra("content_position", position)
        intent.putExtra("page_title", AppConfig.labels[0])
        intent.putExtra("bookmark_key", AppConfig.labels[14])
        startActivity(intent)
    }

    /**
     * Same routing as openArticleList, except that both titles are the item's date, upper-cased.
     */
    fun openVideoList(story: ContentDeclaration, contents: List<ContentDeclaration>) {
        val selriTiaData = story.getSelriTiaData()
        if (selriTiaData != null) {
            val title = story.getDate()!!.uppercase(Locale.getDefault())
            val id = Integer.parseInt(story.getId3().toString())
            val baseFilename = story.getBaseFilename()!!
            val intent = SelriTiaActivity.create(requireContext(), id, baseFilename, title, title)
            startActivity(intent)
        } else {
            AppConfig.loadMore = false
            AppConfig.contentList.clear()
            val position = contents.indexOf(story)
            val intent = Intent(activity, DetailsViewSectionActivity::class.java)
            SharedListStore.getInstance().setItems(contents)
            intent.putExtra("content_position", position)
            intent.putExtra("page_title", story.getDate()!!.uppercase(Locale.getDefault()))
            startActivity(intent)
        }
    }

    private fun createMediaTask(url: String, filename: String, cmsId: String): ResponseHandler.Callback {
        // Only the filenames "video" and "photo" pick ContentDetailsLauncher; any other value, such
        // as a story's base filename, picks ContentLauncher.
        if (filename != "video" && filename != "photo") {
            val ctx = requireActivity()
            return ContentLauncher(ctx, cmsId, url)
        }
        val ctx = requireActivity()
        return ContentDetailsLauncher(ctx, url, filename, cmsId)
    }

    /**
     * Same choice as createMediaTask plus a caption; the result is typed as ContentLauncher, so
     * ContentDetailsLauncher must be a subtype of it.
     */
    fun createMediaTaskWithCaption(
        url1: String, filename: String, cmsId: String, caption: String
    ): ResponseHandler.Callback {
        val task: ContentLauncher = if (filename != "video" && filename != "photo") {
            val ctx = requireActivity()
            ContentLauncher(ctx, cmsId, url1)
        } else {
            val ctx = requireActivity()
            ContentDetailsLauncher(ctx, url1, filename, cmsId)
        }
        task.setCaption(caption)
        return task
    }

    /**
     * Queues a GET for the URL on the shared Volley queue; ResponseHandler wraps the task, which
     * receives the response.
     */
    fun enqueueDownload(primaryUrl: String, task: ResponseHandler.Callback) {
        val request = ContentRequest(Request.Method.GET, primaryUrl, ResponseHandler(task))
        VolleyManager.add(request)
    }

}

/**
 * Scrolls the shared column to the top.
 */
private suspend fun reload() {
    HeadlinesFragment.scrollToTop()
}

/**
 * Waits 500 ms, then refreshes the headline ViewModel.
 */
private suspend fun delayedHeadlineAction(viewModel: HeadlineViewModel) {
    delay(500)
    viewModel.refresh()
}

// Loads the livestream badges from the widget endpoint; any failure leaves an empty list.
internal suspend fun loadLivestreams(livestreams: MutableState<List<LiveEvent>>) {
    // The read runs on Dispatchers.IO; parsing and the state write run in the caller's context.
    val url = ApiConfig.baseUrl() + "/gno/widgets/livestream/home"
    try {
        val text = withContext(Dispatchers.IO) { URL(url).readText() }
        val json = JSONObject(text)
        val result = ArrayList<LiveEvent>()
        val badges = json.optJSONArray("livestream_badge")
        if (badges != null) {
            for (i in 0 until badges.length()) {
                val badge = badges.optJSONObject(i) ?: continue
                val imageUrl = badge.optString("image_url")
                val imageName = badge.optString("image_name")
                // The image is image_url, then image_name, then .jpg, so "base/" and "a" give
                // "base/a.jpg"; if either part is empty the image is "".
                val image = if (imageUrl.isNotEmpty() && imageName.isNotEmpty()) {
                    imageUrl + imageName + ".jpg"
                } else {
                    ""
                }
                val youtubeId = badge.optString("youtube_id")
                val link = badge.optString("livestream_link") ?: ""
                // An empty youtube_id becomes a null video id.
                val videoId = if (youtubeId != null && youtubeId.isEmpty()) null else youtubeId
                val id = badge.optString("id") ?: "0"
                val title = badge.optString("livestream_title")
                result.add(LiveEvent(id, title, link, image, videoId))
            }
        }
        livestreams.value = result
    } catch (e: Exception) {
        livestreams.value = emptyList()
    }
}

// The names this tab reads its items by (mangled accessor names of the feed models).
private fun LiveEvent.getTitle(): String = title
private fun ContentDeclaration.getTitle(): String? = title
private fun ContentDeclaration.getDate(): String? = date
/**
 * A null id gives "", which makes parseInt throw in the SelriTia branches.
 */
private fun ContentDeclaration.getId3(): String = id.orEmpty()
/**
 * Returns the link, which openArticle passes as the YouTube id.
 */
private fun ContentDeclaration.getYoutubeId(): String = link.orEmpty()
/**
 * Returns mediaType, which createMediaTask compares with "video" and "photo".
 */
private fun ContentDeclaration.getBaseFilename(): String? = mediaType
private fun ContentDeclaration.getSelriTiaData() = selriTiaData
/**
 * Only true normalizes the section name.
 */
private fun ContentDeclaration.setSecName(normalize: Boolean) {
    if (normalize) normalizeSectionName()
}
