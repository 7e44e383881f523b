/*
 * Holds one story record parsed from JSON by Gson, with each @SerializedName mapping a snake_case
 * key such as airing_date onto a camelCase property; postDate, already camelCase, maps unchanged.
 * Nested objects go to ArticleSource, DataDictionaryTags, Section2 (the alias for SectionXX), Show
 * and Subsection, each starting from its own no-argument default. Most scalar fields, including
 * id, status and timestamp, are kept as String whatever they hold. Every property is nullable and
 * defaulted, so nothing here checks that a key was present, and readers must handle both null and
 * the empty default.
 */
package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.eldera.quicktypes.ArticleSource
import app.model.DataDictionaryTags
import com.eldera.quicktypes.SectionXX as Section2
import com.eldera.quicktypes.Show
import app.model.Subsection

@Keep
data class Story(
    @SerializedName("airing_date")
    val airingDate: Any? = Any(),
    @SerializedName("airing_time")
    val airingTime: Any? = Any(),
    @SerializedName("amp_thumbnail")
    val ampThumbnail: String? = "",
    @SerializedName("analytics_authors")
    val analyticsAuthors: String? = "",
    @SerializedName("article_source")
    val articleSource: ArticleSource? = ArticleSource(),
    @SerializedName("article_type")
    val articleType: String? = "",
    @SerializedName("article_url")
    val articleUrl: String? = "",
    @SerializedName("author_id")
    val authorId: String? = "",
    @SerializedName("by_line")
    val byLine: String? = "",
    @SerializedName("comment_status")
    val commentStatus: String? = "",
    @SerializedName("comments")
    val comments: Boolean? = false,
    @SerializedName("content_1")
    val content1: String? = "",
    @SerializedName("content_2")
    val content2: String? = "",
    @SerializedName("coordinate")
    val coordinate: String? = "",
    @SerializedName("cover_photo_alt_text")
    val coverPhotoAltText: String? = "",
    @SerializedName("cover_photo_video_caption")
    val coverPhotoVideoCaption: String? = "",
    @SerializedName("cover_photo_video_content")
    val coverPhotoVideoContent: String? = "",
    @SerializedName("cover_photo_video_id")
    val coverPhotoVideoId: String? = "",
    @SerializedName("crowdy")
    val crowdy: String? = "",
    @SerializedName("data_dictionary_tags")
    val dataDictionaryTags: DataDictionaryTags? = DataDictionaryTags(),
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("flipboard")
    val flipboard: String? = "",
    @SerializedName("ga_authors")
    val gaAuthors: String? = "",
    @SerializedName("generated_keywords")
    val generatedKeywords: Any? = Any(),
    @SerializedName("hide_other_stories")
    val hideOtherStories: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("instant_article")
    val instantArticle: String? = "",
    @SerializedName("keywords")
    val keywords: String? = "",
    @SerializedName("kicker")
    val kicker: String? = "",
    @SerializedName("language_id")
    val languageId: String? = "",
    @SerializedName("link")
    val link: String? = "",
    @SerializedName("links")
    val links: String? = "",
    @SerializedName("main")
    val main: String? = "",
    @SerializedName("mrec_rel")
    val mrecRel: String? = "",
    @SerializedName("multimedia")
    val multimedia: String? = "",
    @SerializedName("native_ad")
    val nativeAd: String? = "",
    @SerializedName("outbrain")
    val outbrain: String? = "",
    @SerializedName("override_seo_title")
    val overrideSeoTitle: String? = "",
    @SerializedName("override_share_title")
    val overrideShareTitle: String? = "",
    @SerializedName("permanent_url")
    val permanentUrl: String? = "",
    @SerializedName("photo_id")
    val photoId: String? = "",
    @SerializedName("photo_title")
    val photoTitle: String? = "",
    @SerializedName("postDate")
    val postDate: String? = "",
    @SerializedName("rel_content")
    val relContent: String? = "",
    @SerializedName("saf")
    val saf: String? = "",
    @SerializedName("sec_id")
    val secId: String? = "",
    @SerializedName("section")
    val section: Section2? = Section2(),
    @SerializedName("seo_title")
    val seoTitle: String? = "",
    @SerializedName("show")
    val show: Show? = Show(),
    @SerializedName("show_id")
    val showId: String? = "",
    @SerializedName("social_media_title")
    val socialMediaTitle: String? = "",
    @SerializedName("source_id")
    val sourceId: String? = "",
    @SerializedName("special_author")
    val specialAuthor: String? = "",
    @SerializedName("ssec_id")
    val ssecId: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("stub")
    val stub: String? = "",
    @SerializedName("subsection")
    val subsection: Subsection? = Subsection(),
    @SerializedName("tag_code")
    val tagCode: String? = "",
    @SerializedName("tags")
    val tags: String? = "",
    @SerializedName("teaser")
    val teaser: String? = "",
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("thumbnail_alt_text")
    val thumbnailAltText: String? = "",
    @SerializedName("thumbnail_status")
    val thumbnailStatus: String? = "",
    @SerializedName("timestamp")
    val timestamp: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("translation_id")
    val translationId: String? = "",
    @SerializedName("updated_as_of")
    val updatedAsOf: String? = "",
    @SerializedName("updated_when")
    val updatedWhen: String? = ""
)
