package com.eldera.eleksyon.dailymotion.ui.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property carries a c_2 key spelled in snake_case beside its camelCase name, so a rename
 * must keep the two in step. No property is nullable or has a default, so a Current can only be
 * built with every value supplied. Dates, counts, durations and flags such as live are held as
 * String. Only comments is a Boolean. relatedTags is typed Any, so callers must check its runtime
 * type before using it as anything more specific.
 */
data class Current(
    @c_2("all_tags")
    val allTags: List<String>,
    @c_2("author")
    val author: String,
    @c_2("breaking")
    val breaking: String,
    @c_2("comment_status")
    val commentStatus: String,
    @c_2("comments")
    val comments: Boolean,
    @c_2("counter")
    val counter: String,
    @c_2("dailymotion")
    val dailymotion: String,
    @c_2("dailymotion_id")
    val dailymotionId: String,
    @c_2("date")
    val date: String,
    @c_2("date_time")
    val dateTime: String,
    @c_2("date_upload")
    val dateUpload: String,
    @c_2("default_player")
    val defaultPlayer: String,
    @c_2("description")
    val description: String,
    @c_2("duration")
    val duration: String,
    @c_2("elink")
    val elink: String,
    @c_2("file_path")
    val filePath: String,
    @c_2("filename")
    val filename: String,
    @c_2("flipboard")
    val flipboard: String,
    @c_2("fulleps_shelf_poster")
    val fullepsShelfPoster: String,
    @c_2("geo_exception")
    val geoException: String,
    @c_2("id")
    val id: String,
    @c_2("image_file")
    val imageFile: String,
    @c_2("image_filename")
    val imageFilename: String,
    @c_2("image_url")
    val imageUrl: String,
    @c_2("instant_article")
    val instantArticle: String,
    @c_2("link")
    val link: String,
    @c_2("live")
    val live: String,
    @c_2("microsoft_feed")
    val microsoftFeed: String,
    @c_2("pep")
    val pep: String,
    @c_2("permanent_url")
    val permanentUrl: String,
    @c_2("provider")
    val provider: String,
    @c_2("provider_id")
    val providerId: String,
    @c_2("region")
    val region: String,
    @c_2("related_tags")
    val relatedTags: Any,
    @c_2("section")
    val section: Section,
    @c_2("show_id")
    val showId: String,
    @c_2("show_name")
    val showName: String,
    @c_2("show_stub")
    val showStub: String,
    @c_2("social")
    val social: String,
    @c_2("social_header")
    val socialHeader: String,
    @c_2("status")
    val status: String,
    @c_2("stub")
    val stub: String,
    @c_2("tags")
    val tags: String,
    @c_2("teaser")
    val teaser: String,
    @c_2("thumbnail")
    val thumbnail: String,
    @c_2("thumbnail_path")
    val thumbnailPath: String,
    @c_2("timestamp")
    val timestamp: String,
    @c_2("title")
    val title: String,
    @c_2("transcript")
    val transcript: String,
    @c_2("type_id")
    val typeId: String,
    @c_2("updated_when")
    val updatedWhen: String,
    @c_2("url")
    val url: String,
    @c_2("video_desc")
    val videoDesc: String,
    @c_2("video_file")
    val videoFile: String,
    @c_2("video_filename")
    val videoFilename: String,
    @c_2("video_url")
    val videoUrl: String,
    @c_2("wap")
    val wap: String,
    @c_2("youtube_id")
    val youtubeId: String,
    @c_2("youtube_thumbnail")
    val youtubeThumbnail: String
)
