/*
 * Holds what Gson reads for one selritia and its article. It has the ids, the title and URLs, and
 * open, closed and status flags kept as Int. Its timestamps stay as raw strings. It has two lists
 * of update items, one of pinned updates and one of key events. articleDetails has no serialized
 * name and, as a var that defaults to null, can be filled in after parsing.
 */
package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelriTiaDetails(
    @SerializedName("selritia_id")
    val selritiaId: Int,
    @SerializedName("article_id")
    val articleId: Int,
    @SerializedName("article_title")
    val articleTitle: String?,
    @SerializedName("article_url")
    val articleUrl: String?,
    @SerializedName("is_close_selritia")
    val isCloseSelritia: Int,
    @SerializedName("full_report_story_url")
    val fullReportStoryUrl: String?,
    @SerializedName("article_status")
    val articleStatus: Int,
    @SerializedName("selritia_started_at")
    val selritiaStartedAt: String?,
    @SerializedName("selritia_closed_at")
    val selritiaClosedAt: String?,
    @SerializedName("selritia_latest_update_at")
    val selritiaLatestUpdateAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("pinned_updates")
    val pinnedUpdates: List<SelriTiaUpdateItem>,
    @SerializedName("key_events")
    val keyEvents: List<SelriTiaUpdateItem>,
    var articleDetails: ArticleDetails? = null
)
