/*
 * Top level of a parsed search response, joining the Hits block with its Status2.
 */
package search.result

import com.google.gson.annotations.SerializedName

data class SmartSearchResult(
    @SerializedName("hits")
    var hits: Hits? = Hits(),
    @SerializedName("status")
    var status: Status2? = Status2()
) {
    val hitsText: Hits? get() = hits
}
