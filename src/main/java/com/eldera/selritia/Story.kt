package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must check each one; only imageUrl is var and can be
 * reassigned after construction.
 */
@Keep
data class Story(
    @c_2("id") val id: String?,
    @c_2("teaser") val teaser: String?,
    @c_2("title") val title: String?,
    @c_2("article_url") val articleUrl: String?,
    @c_2("thumbnail") val thumbnail: String?,
    @c_2("image_url") var imageUrl: String?,
    @c_2("article_type") val articleType: String?,
    @c_2("special_author") val specialAuthor: String?,
    @c_2("timestamp") val timestamp: String?,
    @c_2("postDate") val postDate: String?,
    @c_2("section") val section: Section?,
    @c_2("subsection") val subsection: Subsection?,
)
