package com.eldera.eleksyon.fragments

import androidx.compose.runtime.MutableState
import com.eldera.eleksyon.structs.ContentDeclarationStruct
import com.eldera.eleksyon.utilities.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.livestream.LiveEvent
import org.json.JSONObject
import viewmodel.HeadlineViewModel
import java.net.URL

internal class LatestPhotoClickHandler(
    private val fragment: HeadlinesFragment,
) : Function1<ContentDeclarationStruct, Unit> {
    override fun invoke(photo: ContentDeclarationStruct) {
        fragment.onLatestPhotoClick(photo)
    }
}

internal class TrendingClickHandler(
    private val fragment: HeadlinesFragment,
) : Function2<ContentDeclarationStruct, List<ContentDeclarationStruct>, Unit> {
    override fun invoke(
        video: ContentDeclarationStruct,
        allVideos: List<ContentDeclarationStruct>,
    ) {
        fragment.onTrendingClick(video, allVideos)
    }
}

internal class LatestVideoClickHandler(
    private val fragment: HeadlinesFragment,
) : Function2<ContentDeclarationStruct, List<ContentDeclarationStruct>, Unit> {
    override fun invoke(
        video: ContentDeclarationStruct,
        allVideos: List<ContentDeclarationStruct>,
    ) {
        fragment.onLatestVideoClick(video, allVideos)
    }
}

private suspend fun reload() {
    HeadlinesFragment.scrollToTop()
}

private suspend fun delayedHeadlineAction(viewModel: HeadlineViewModel) {
    // Waits 500 ms before asking the view model to refresh.
    delay(500)
    viewModel.refresh()
}

// Loads the livestream badges from the widget endpoint; any failure leaves an empty list.
internal suspend fun loadLivestreams(livestreams: MutableState<List<LiveEvent>>) {
    val url = ApiConfig.baseUrl() + "/gno/widgets/livestream/home"
    try {
        // The blocking read runs on the IO dispatcher. Parsing and the state update run in the
        // caller's context.
        val text = withContext(Dispatchers.IO) { URL(url).readText() }
        val json = JSONObject(text)
        val result = ArrayList<LiveEvent>()
        val badges = json.optJSONArray("livestream_badge")
        if (badges != null) {
            for (i in 0 until badges.length()) {
                // Entries that are not JSON objects are skipped, so one bad entry does not fail
                // the whole list.
                val badge = badges.optJSONObject(i) ?: continue
                val imageUrl = badge.optString("image_url")
                val imageName = badge.optString("image_name")
                val image = if (imageUrl.isNotEmpty() && imageName.isNotEmpty()) {
                    imageUrl + imageName + ".jpg"
                } else {
                    ""
                }
                val youtubeId = badge.optString("youtube_id")
                val link = badge.optString("livestream_link") ?: ""
                // An empty youtube_id is passed on as null, so the LiveEvent has no video id.
                val videoId = if (youtubeId != null && youtubeId.isEmpty()) null else youtubeId
                val id = badge.optString("id") ?: "0"
                val title = badge.optString("livestream_title")
                result.add(LiveEvent(id, title, link, image, videoId))
            }
        }
        // The state is set once, after the whole list is built, so observers see a single update.
        // A missing badge array gives an empty list.
        livestreams.value = result
    } catch (e: Exception) {
        livestreams.value = emptyList()
    }
}

internal class HeadlineClickHandler(
    private val fragment: HeadlinesFragment,
) : Function1<ContentDeclarationStruct, Unit> {
    override fun invoke(article: ContentDeclarationStruct) {
        fragment.onHeadlineClick(article)
    }
}

internal class JustInClickHandler(
    private val fragment: HeadlinesFragment,
) : Function2<ContentDeclarationStruct, List<ContentDeclarationStruct>, Unit> {
    override fun invoke(
        article: ContentDeclarationStruct,
        allArticles: List<ContentDeclarationStruct>,
    ) {
        fragment.onJustInClick(article, allArticles)
    }
}
