package com.eldera.quicktypes

import android.text.Html
import androidx.annotation.Keep
import app.content.ContentDeclaration
import kotlin.text.startsWith
import kotlin.text.contains
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class FullEpsVideo1(
    @c_2("base_url")
    val baseUrl: String? = "",
    @c_2("dailymotion_id")
    val dailymotionId: String? = "",
    @c_2("date")
    val date: String? = "",
    @c_2("date_time")
    val dateTime: String? = "",
    @c_2("default_player")
    val defaultPlayer: String? = "",
    @c_2("description")
    val description: String? = "",
    @c_2("geo_exception")
    val geoException: String? = "",
    @c_2("id")
    val id: String? = "",
    @c_2("image_filename")
    val imageFilename: String? = "",
    @c_2("link")
    val link: String? = "",
    @c_2("permanent_url")
    val permanentUrl: String? = "",
    @c_2("reporter_id")
    val reporterId: Any? = Any(),
    @c_2("section")
    val section: SectionXX? = SectionXX(),
    @c_2("show_name")
    val showName: String? = "",
    @c_2("show_stub")
    val showStub: String? = "",
    @c_2("stub")
    val stub: String? = "",
    @c_2("tags")
    val tags: String? = "",
    @c_2("teaser")
    val teaser: String? = "",
    @c_2("thumbnail")
    val thumbnail: String? = "",
    @c_2("thumbnail_path")
    val thumbnailPath: String? = "",
    @c_2("title")
    val title: String? = "",
    @c_2("youtube_id")
    val youtubeId: String? = ""
) {
    // Media type is derived from the link path; anything unrecognised counts as video.
    private fun getMediaType(ln: String): String {
        when {
            // The first matching check wins, so "story" takes precedence over "photo" and "video".
            ln.startsWith("story/") -> return "story"
            ln.contains("photo/") -> return "photo"
            ln.contains("video/") -> return "video"
        }
        return "video"
    }

    fun toContentDeclarationStruct(): ContentDeclaration =
        ContentDeclaration().apply {

            setHeadline(true)
            setId(this@FullEpsVideo1.id)
            // Html.fromHtml turns markup and entities in the title into plain text; a null title
            // becomes an empty string.
            setTitle(Html.fromHtml(this@FullEpsVideo1.title ?: "").toString())

            // Date and tags are set only when present; otherwise the ContentDeclaration keeps its
            // own values.
            this@FullEpsVideo1.date?.let { setDate(it) }
            this@FullEpsVideo1.tags?.let { setTags(it) }

            setLink(this@FullEpsVideo1.link)
            // A null link is passed as an empty string, so no check matches and the media type
            // falls back to "video".
            setMediaType(getMediaType(this@FullEpsVideo1.link ?: ""))
            setShowOnMobile(true)
            setStatus(true)

            // Null image fields become empty strings.
            setBaseUrl(this@FullEpsVideo1.baseUrl ?: "")
            setBaseFilename(this@FullEpsVideo1.imageFilename ?: "")
            setReporter("")

            setSecName(this@FullEpsVideo1.section?.secName)
            // Runs after setSecName so it works on the section name just set.
            normalizeSectionName()

            setGeoException(this@FullEpsVideo1.geoException ?: "")
            setDefaultPlayer(this@FullEpsVideo1.defaultPlayer ?: "")
        }
}
