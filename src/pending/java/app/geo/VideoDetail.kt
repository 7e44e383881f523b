package app.geo

import gw.c_2

/**
 * Holds exactly one MediaItem, which cannot be null.
 */
data class VideoDetail(
    @c_2("current")
    val current: MediaItem
)
