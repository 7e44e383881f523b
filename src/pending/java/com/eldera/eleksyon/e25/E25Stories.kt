/*
 * Gson model for a page of stories plus paging fields: the last article, last photo, last video
 * and the next URL. Every field is nullable, so readers must handle null.
 */
package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName

data class E25Stories(
    @SerializedName("data")
    val data: List<E25Story>? = emptyList(),
    @SerializedName("last_article")
    val lastArticle: String? = "",
    @SerializedName("last_photo")
    val lastPhoto: Int? = 0,
    @SerializedName("last_video")
    val lastVideo: Int? = 0,
    @SerializedName("next_url")
    val nextUrl: String? = ""
)
