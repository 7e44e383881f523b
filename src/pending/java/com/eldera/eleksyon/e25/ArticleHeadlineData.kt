/*
 * Gson model for featured items plus one headline, both nullable with defaults.
 */
package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName

data class ArticleHeadlineData(
    @SerializedName("featured")
    val featured: List<Featured>? = emptyList(),
    @SerializedName("headline")
    val headline: Headline? = Headline()
)
