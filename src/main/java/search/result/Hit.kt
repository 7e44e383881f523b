/*
 * Pairs a hit's id with its Field2 data, and fieldText returns that data unchanged.
 */
package search.result

import com.google.gson.annotations.SerializedName

data class Hit(
    @SerializedName("fields")
    var field: Field2? = Field2(),
    @SerializedName("id")
    var id: String? = ""
) {
    val fieldText: Field2? get() = this.field
}
