/*
 * Carries search parameters whose JSON keys come from the SerializedName annotations. The *Value
 * getters return the same nullable fields, and toString prints them under the name Params.
 */
package app.candidate

import com.google.gson.annotations.SerializedName

data class SearchParams(
    @SerializedName("data") var data: String? = "",
    @SerializedName("fuzzy") var fuzzy: Int? = 0,
    @SerializedName("is_compounded") var isCompounded: Boolean? = false,
    @SerializedName("size") var size: Int? = 0
) {
    val sizeValue: Int? get() = size
    val isCompoundedValue: Boolean? get() = isCompounded
    val fuzzyValue: Int? get() = fuzzy
    val dataValue: String? get() = data

    override fun toString(): String {
        return "Params(data=$data, fuzzy=$fuzzy, isCompounded=$isCompounded, size=$size)"
    }
}
