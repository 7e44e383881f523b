/*
 * Holds an article id with its optional list of related articles.
 */
package app.model

data class OtherStory(
    val articleID: Long? = null,
    val relatedArticles: List<OtherStoryRelatedArticle>? = null
)
