package com.eldera.quicktypes

/**
 * count defaults to null, which keeps "unset" apart from zero. The ids default to 0.
 */
data class Tracker(
    val count: Long? = null, val storyId: Long = 0, val photoId: Long = 0, val videoId: Long = 0
)
