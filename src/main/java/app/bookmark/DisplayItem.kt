package app.bookmark

/**
 * An entry of a composed news list (headline, content chunk or ad marker), keyed by [stableId].
 */
interface DisplayItem {
    val stableId: String
}
