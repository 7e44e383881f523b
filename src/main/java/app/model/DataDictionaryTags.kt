/*
 * Gson maps the all, editorial, marketing, merged and stub keys onto these nullable strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DataDictionaryTags(
    @SerializedName("all") val all: String? = "",
    @SerializedName("editorial") val editorial: String? = "",
    @SerializedName("marketing") val marketing: String? = "",
    @SerializedName("merged") val merged: String? = "",
    @SerializedName("stub") val stub: String? = ""
)
