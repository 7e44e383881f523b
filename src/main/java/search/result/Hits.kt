/*
 * Holds the found count, the start offset and the list of Hit entries from a search response.
 */
package search.result

import com.google.gson.annotations.SerializedName

data class Hits(
    @SerializedName("found")
    var found: Int? = 0,
    @SerializedName("hit")
    var hit: List<Hit>? = listOf(),
    @SerializedName("start")
    var start: Int? = 0
) {
    val hitsText: List<Hit>? get() = hit
}
