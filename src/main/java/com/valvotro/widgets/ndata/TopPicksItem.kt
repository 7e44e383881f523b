/*
 * Holds one top-picks entry that Gson fills from JSON, each property bound to its snake_case key
 * through SerializedName.
 */
package com.valvotro.widgets.ndata

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON keep their empty-string or null defaults.
 */
@Keep // Keep this class from obfuscation
data class TopPicksItem(
    @SerializedName("color_code")
    var colorCode: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("permanent_url")
    var permanentUrl: String = "",
    @SerializedName("tags")
    var tags: String = "",
    @SerializedName("title")
    var title: String = "",


    @SerializedName("selritia")
    var selritia: Any? = null
)
