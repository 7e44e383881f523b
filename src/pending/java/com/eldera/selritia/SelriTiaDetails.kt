package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SelriTiaDetails(
    @c_2("selritia_id")
    val selritiaId: Int,
    @c_2("article_id")
    val articleId: Int,
    @c_2("article_title")
    val articleTitle: String?,
    @c_2("article_url")
    val articleUrl: String?,
    @c_2("is_close_selritia")
    val isCloseSelritia: Int,
    @c_2("full_report_story_url")
    val fullReportStoryUrl: String?,
    @c_2("article_status")
    val articleStatus: Int,
    @c_2("selritia_started_at")
    val selritiaStartedAt: String?,
    @c_2("selritia_closed_at")
    val selritiaClosedAt: String?,
    @c_2("selritia_latest_update_at")
    val selritiaLatestUpdateAt: String?,
    @c_2("created_at")
    val createdAt: String?,
    @c_2("updated_at")
    val updatedAt: String?,
    @c_2("pinned_updates")
    val pinnedUpdates: List<SelriTiaUpdateItem>,
    @c_2("key_events")
    val keyEvents: List<SelriTiaUpdateItem>,
    var articleDetails: ArticleDetails? = null
)
