/*
 * Holds one story that Gson parses from JSON, with each property bound to a fixed key and nested
 * section and subsection objects.
 */
package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key becomes null, and only imageUrl can be reassigned
 * after parsing.
 */
@Keep
data class Story(
    @SerializedName("id") val id: String?,
    @SerializedName("teaser") val teaser: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("article_url") val articleUrl: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("article_type") val articleType: String?,
    @SerializedName("special_author") val specialAuthor: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("postDate") val postDate: String?,
    @SerializedName("section") val section: Section?,
    @SerializedName("subsection") val subsection: Subsection?,
)
