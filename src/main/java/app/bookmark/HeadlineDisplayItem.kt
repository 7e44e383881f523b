package app.bookmark

import app.content.ContentDeclaration

/**
 * A headline entry built from a single piece of content.
 */
data class HeadlineDisplayItem(
    val content: ContentDeclaration,
override val stableId: String = java.util.UUID.randomUUID().toString()
) : DisplayItem
