package app.model

/**
 * Position in a paged listing (countValue, null when not known) and the ids the related-content
 * requests are keyed by.
 */
data class Tracker2(
    val countValue: Long? = null,
    val articleID: Long = 0L,
    val photojsonID: Long = 0L,
    val videoId: Long = 0L
) {
    val storyIdValue: Long
        get() = articleID

    val photoIdValue: Long
        get() = photojsonID

    val videoIdValue: Long
        get() = videoId
}
