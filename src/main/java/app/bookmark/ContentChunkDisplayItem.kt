package app.bookmark

import app.content.ContentDeclaration

/**
 * A chunk of regular content to render.
 */
data class ContentChunkDisplayItem(
    val chunk: List<ContentDeclaration>,
    override val stableId: String =
        java.util.UUID.randomUUID().toString()
) : DisplayItem
