package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import com.eldera.quicktypes.ArticleSource
import app.model.DataDictionaryTags
import com.eldera.quicktypes.SectionXX as Section2
import com.eldera.quicktypes.Show
import app.model.Subsection

@Keep
data class Story(
    @c_2("airing_date")
    val airingDate: Any? = Any(),
    @c_2("airing_time")
    val airingTime: Any? = Any(),
    @c_2("amp_thumbnail")
    val ampThumbnail: String? = "",
    @c_2("analytics_authors")
    val analyticsAuthors: String? = "",
    @c_2("article_source")
    val articleSource: ArticleSource? = ArticleSource(),
    @c_2("article_type")
    val articleType: String? = "",
    @c_2("article_url")
    val articleUrl: String? = "",
    @c_2("author_id")
    val authorId: String? = "",
    @c_2("by_line")
    val byLine: String? = "",
    @c_2("comment_status")
    val commentStatus: String? = "",
    @c_2("comments")
    val comments: Boolean? = false,
    @c_2("content_1")
    val content1: String? = "",
    @c_2("content_2")
    val content2: String? = "",
    @c_2("coordinate")
    val coordinate: String? = "",
    @c_2("cover_photo_alt_text")
    val coverPhotoAltText: String? = "",
    @c_2("cover_photo_video_caption")
    val coverPhotoVideoCaption: String? = "",
    @c_2("cover_photo_video_content")
    val coverPhotoVideoContent: String? = "",
    @c_2("cover_photo_video_id")
    val coverPhotoVideoId: String? = "",
    @c_2("crowdy")
    val crowdy: String? = "",
    @c_2("data_dictionary_tags")
    val dataDictionaryTags: DataDictionaryTags? = DataDictionaryTags(),
    @c_2("date")
    val date: String? = "",
    @c_2("flipboard")
    val flipboard: String? = "",
    @c_2("ga_authors")
    val gaAuthors: String? = "",
    @c_2("generated_keywords")
    val generatedKeywords: Any? = Any(),
    @c_2("hide_other_stories")
    val hideOtherStories: String? = "",
    @c_2("id")
    val id: String? = "",
    @c_2("image_url")
    val imageUrl: String? = "",
    @c_2("instant_article")
    val instantArticle: String? = "",
    @c_2("keywords")
    val keywords: String? = "",
    @c_2("kicker")
    val kicker: String? = "",
    @c_2("language_id")
    val languageId: String? = "",
    @c_2("link")
    val link: String? = "",
    @c_2("links")
    val links: String? = "",
    @c_2("main")
    val main: String? = "",
    @c_2("mrec_rel")
    val mrecRel: String? = "",
    @c_2("multimedia")
    val multimedia: String? = "",
    @c_2("native_ad")
    val nativeAd: String? = "",
    @c_2("outbrain")
    val outbrain: String? = "",
    @c_2("override_seo_title")
    val overrideSeoTitle: String? = "",
    @c_2("override_share_title")
    val overrideShareTitle: String? = "",
    @c_2("permanent_url")
    val permanentUrl: String? = "",
    @c_2("photo_id")
    val photoId: String? = "",
    @c_2("photo_title")
    val photoTitle: String? = "",
    @c_2("postDate")
    val postDate: String? = "",
    @c_2("rel_content")
    val relContent: String? = "",
    @c_2("saf")
    val saf: String? = "",
    @c_2("sec_id")
    val secId: String? = "",
    @c_2("section")
    val section: Section2? = Section2(),
    @c_2("seo_title")
    val seoTitle: String? = "",
    @c_2("show")
    val show: Show? = Show(),
    @c_2("show_id")
    val showId: String? = "",
    @c_2("social_media_title")
    val socialMediaTitle: String? = "",
    @c_2("source_id")
    val sourceId: String? = "",
    @c_2("special_author")
    val specialAuthor: String? = "",
    @c_2("ssec_id")
    val ssecId: String? = "",
    @c_2("status")
    val status: String? = "",
    @c_2("stub")
    val stub: String? = "",
    @c_2("subsection")
    val subsection: Subsection? = Subsection(),
    @c_2("tag_code")
    val tagCode: String? = "",
    @c_2("tags")
    val tags: String? = "",
    @c_2("teaser")
    val teaser: String? = "",
    @c_2("thumbnail")
    val thumbnail: String? = "",
    @c_2("thumbnail_alt_text")
    val thumbnailAltText: String? = "",
    @c_2("thumbnail_status")
    val thumbnailStatus: String? = "",
    @c_2("timestamp")
    val timestamp: String? = "",
    @c_2("title")
    val title: String? = "",
    @c_2("translation_id")
    val translationId: String? = "",
    @c_2("updated_as_of")
    val updatedAsOf: String? = "",
    @c_2("updated_when")
    val updatedWhen: String? = ""
)
