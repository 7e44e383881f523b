package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import app.model.Section

/**
 * Kept from shrinking. Defaults apply only to omitted arguments, so any field can still be null.
 */
@Keep
data class PushedNotifyStory(
    @c_2("all_tags")
    val allTags: List<String>? = emptyList(),
    @c_2("description")
    val description: String? = "",
    @c_2("next_article_id")
    val nextArticleId: String? = "",
    @c_2("section")
    val section: Section? = Section(),
    @c_2("story")
    val story: Story? = Story(),
    @c_2("tag_array")
    val tagArray: List<String>? = emptyList(),
    @c_2("title")
    val title: String? = "",
    @c_2("zone_story")
    val zoneStory: String? = ""
)
