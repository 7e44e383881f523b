/*
 * Holds a pushed story notification's payload as Gson reads it, mapping snake_case JSON keys onto
 * fields, including nested section and story objects.
 */
package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.Section

/**
 * Every parameter has a default, so missing keys keep those defaults, but an explicit JSON null
 * still yields null.
 */
@Keep
data class PushedNotifyStory(
    @SerializedName("all_tags")
    val allTags: List<String>? = emptyList(),
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("next_article_id")
    val nextArticleId: String? = "",
    @SerializedName("section")
    val section: Section? = Section(),
    @SerializedName("story")
    val story: Story? = Story(),
    @SerializedName("tag_array")
    val tagArray: List<String>? = emptyList(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("zone_story")
    val zoneStory: String? = ""
)
