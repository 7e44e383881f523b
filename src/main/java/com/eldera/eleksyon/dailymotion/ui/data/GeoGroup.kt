/*
 * Gson model for a geo group record, mapping snake_case JSON keys onto Kotlin properties.
 */
package com.eldera.eleksyon.dailymotion.ui.data

import com.google.gson.annotations.SerializedName

data class GeoGroup(
    @SerializedName("countries")
    val countries: String,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String
)
