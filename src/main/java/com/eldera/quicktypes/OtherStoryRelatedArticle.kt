/*
 * One related article: id, title, thumbnail base URL and filename.
 */
package com.eldera.quicktypes

data class OtherStoryRelatedArticle(
    val articleID: Long? = null,
    val title: String? = null,
    val thumbnailBaseURL: String? = null,
    val thumbnailFilename: String? = null
)
