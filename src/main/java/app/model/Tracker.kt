/*
 * Pairs an optional count with story, photo and video ids, each defaulting to zero.
 */
package app.model

data class Tracker(
    val count: Long? = null,
    val storyId: Long = 0L,
    val photoId: Long = 0L,
    val videoId: Long = 0L
)
