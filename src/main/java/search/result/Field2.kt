/*
 * Holds one search hit's fields as Gson maps them from JSON keys, with field-by-field equality and
 * a display string.
 */
package search.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Field2(
    @SerializedName("contestcode")
    var contestCode: String? = "",
    @SerializedName("location")
    var location: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("p")
    var page: String? = "",
    @SerializedName("url")
    var url: String? = ""
) : Serializable {

    /**
     * Any differing property makes two instances unequal, including null against "", and the
     * classes must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Field2

        if (contestCode != other.contestCode) return false
        if (location != other.location) return false
        if (name != other.name) return false
        if (page != other.page) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Mixes each property's hash in the same order as equals, with null counted as 0, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = contestCode?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    // Shows the location when the name is empty
    override fun toString(): String {
        // A null name does not count as empty, so it yields "" instead of the location.
        return if (name?.isEmpty() == true) {
            location
        } else {
            name
        } ?: ""
    }
}
