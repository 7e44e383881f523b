package app.content

import java.io.Serializable

/** One entry of a story's related-stories list. */
class RelatedStory(val articleId: String = "", val title: String = "") : Serializable
