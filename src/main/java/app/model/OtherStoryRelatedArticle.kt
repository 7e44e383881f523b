/*
 * One related article: its id, title and the thumbnail base URL plus filename.
 */
package app.model

data class OtherStoryRelatedArticle(
    val articleID: Long? = null,
    val title: String? = null,
    val thumbnailBaseURL: String? = null,
    val thumbnailFilename: String? = null
)
