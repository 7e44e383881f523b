package app.bookmark

/**
 * Marker item for an advertisement placeholder.
 */
data class AdDisplayMarker(
override val stableId: String = java.util.UUID.randomUUID().toString()
) : DisplayItem
