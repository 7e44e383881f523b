package app.viewmodel

import app.content.ContentDeclaration

/** The latest videos, at most four. */
data class VideoList(val items: List<ContentDeclaration> = ArrayList())
