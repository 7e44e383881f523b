/*
 * Pairs an article id with its related articles; both may be null.
 */
package com.eldera.quicktypes

data class OtherStory(
    val articleID: Long? = null,
    val relatedArticles: List<OtherStoryRelatedArticle>? = null
)
