package app.content

/** The keywords sent with a content screen view: the item's own keywords, else its tags. */
fun analyticsKeywords(item: ContentDeclaration): String =
    item.keywords.ifEmpty { item.allTags.joinToString(",") }
