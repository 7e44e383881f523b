/*
 * Gson model for tag strings under the JSON keys all, editorial, marketing, merged and stub, each
 * defaulting to empty.
 */
package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName

data class DataDictionaryTags(
    @SerializedName("all")
    val all: String? = "",
    @SerializedName("editorial")
    val editorial: String? = "",
    @SerializedName("marketing")
    val marketing: String? = "",
    @SerializedName("merged")
    val merged: String? = "",
    @SerializedName("stub")
    val stub: String? = ""
)
