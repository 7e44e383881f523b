package com.eldera.eleksyon.dailymotion.ui.data

import com.google.gson.annotations.SerializedName

/**
 * Every property carries a SerializedName key spelled in snake_case beside its camelCase name, so a rename
 * must keep the two in step. No property is nullable or has a default, so a Current can only be
 * built with every value supplied. Dates, counts, durations and flags such as live are held as
 * String. Only comments is a Boolean. relatedTags is typed Any, so callers must check its runtime
 * type before using it as anything more specific.
 */
data class Current(
    @SerializedName("all_tags")
    val allTags: List<String>,
    @SerializedName("author")
    val author: String,
    @SerializedName("breaking")
    val breaking: String,
    @SerializedName("comment_status")
    val commentStatus: String,
    @SerializedName("comments")
    val comments: Boolean,
    @SerializedName("counter")
    val counter: String,
    @SerializedName("dailymotion")
    val dailymotion: String,
    @SerializedName("dailymotion_id")
    val dailymotionId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("date_time")
    val dateTime: String,
    @SerializedName("date_upload")
    val dateUpload: String,
    @SerializedName("default_player")
    val defaultPlayer: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("elink")
    val elink: String,
    @SerializedName("file_path")
    val filePath: String,
    @SerializedName("filename")
    val filename: String,
    @SerializedName("flipboard")
    val flipboard: String,
    @SerializedName("fulleps_shelf_poster")
    val fullepsShelfPoster: String,
    @SerializedName("geo_exception")
    val geoException: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image_file")
    val imageFile: String,
    @SerializedName("image_filename")
    val imageFilename: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("instant_article")
    val instantArticle: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("live")
    val live: String,
    @SerializedName("microsoft_feed")
    val microsoftFeed: String,
    @SerializedName("pep")
    val pep: String,
    @SerializedName("permanent_url")
    val permanentUrl: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("provider_id")
    val providerId: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("related_tags")
    val relatedTags: Any,
    @SerializedName("section")
    val section: Section,
    @SerializedName("show_id")
    val showId: String,
    @SerializedName("show_name")
    val showName: String,
    @SerializedName("show_stub")
    val showStub: String,
    @SerializedName("social")
    val social: String,
    @SerializedName("social_header")
    val socialHeader: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("stub")
    val stub: String,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("teaser")
    val teaser: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("thumbnail_path")
    val thumbnailPath: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("transcript")
    val transcript: String,
    @SerializedName("type_id")
    val typeId: String,
    @SerializedName("updated_when")
    val updatedWhen: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("video_desc")
    val videoDesc: String,
    @SerializedName("video_file")
    val videoFile: String,
    @SerializedName("video_filename")
    val videoFilename: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("wap")
    val wap: String,
    @SerializedName("youtube_id")
    val youtubeId: String,
    @SerializedName("youtube_thumbnail")
    val youtubeThumbnail: String
)
