/*
 * Turns Compose list clicks into calls on HeadlinesFragment, each class being a function object
 * that can be passed where a one- or two-argument lambda is expected. Each handler forwards its
 * arguments unchanged to one fragment method and keeps a reference to the fragment.
 */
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

/**
 * Forwards one clicked photo.
 */
internal class LatestPhotoClickHandler(
    private val fragment: HeadlinesFragment,
) : Function1<ContentDeclarationStruct, Unit> {
    override fun invoke(photo: ContentDeclarationStruct) {
        fragment.onLatestPhotoClick(photo)
    }
}

/**
 * Forwards the clicked video with the whole list it came from.
 */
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

/**
 * Same two-argument shape as the trending handler, sent to onLatestVideoClick.
 */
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

/**
 * Forwards one clicked article.
 */
internal class HeadlineClickHandler(
    private val fragment: HeadlinesFragment,
) : Function1<ContentDeclarationStruct, Unit> {
    override fun invoke(article: ContentDeclarationStruct) {
        fragment.onHeadlineClick(article)
    }
}

/**
 * Forwards the clicked article with the whole list it came from.
 */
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
