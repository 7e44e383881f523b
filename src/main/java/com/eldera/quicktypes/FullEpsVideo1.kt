/*
 * Holds one video entry as read from JSON through Gson's field-name mapping and turns it into an
 * app ContentDeclaration. Every field is nullable, so JSON that lacks a key still yields a usable
 * object. toContentDeclarationStruct copies the fields over, decodes HTML in the title and picks a
 * media type from the link path.
 */
package com.eldera.quicktypes

import android.text.Html
import androidx.annotation.Keep
import app.content.ContentDeclaration
import kotlin.text.startsWith
import kotlin.text.contains
import com.google.gson.annotations.SerializedName

@Keep
data class FullEpsVideo1(
    @SerializedName("base_url")
    val baseUrl: String? = "",
    @SerializedName("dailymotion_id")
    val dailymotionId: String? = "",
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("date_time")
    val dateTime: String? = "",
    @SerializedName("default_player")
    val defaultPlayer: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("geo_exception")
    val geoException: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("image_filename")
    val imageFilename: String? = "",
    @SerializedName("link")
    val link: String? = "",
    @SerializedName("permanent_url")
    val permanentUrl: String? = "",
    @SerializedName("reporter_id")
    val reporterId: Any? = Any(),
    @SerializedName("section")
    val section: SectionXX? = SectionXX(),
    @SerializedName("show_name")
    val showName: String? = "",
    @SerializedName("show_stub")
    val showStub: String? = "",
    @SerializedName("stub")
    val stub: String? = "",
    @SerializedName("tags")
    val tags: String? = "",
    @SerializedName("teaser")
    val teaser: String? = "",
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("thumbnail_path")
    val thumbnailPath: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("youtube_id")
    val youtubeId: String? = ""
) {
    // Media type is derived from the link path; anything unrecognised counts as video.
    private fun getMediaType(ln: String): String {
        // Order decides ties: "story/" must open the link, while "photo/" and "video/" may appear
        // anywhere, and photo is checked first. So "news/photo/video/1" gives "photo", and
        // "story/photo/1" gives "story".
        when {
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
            // Html.fromHtml decodes entities and strips tags, so "A &amp; B" becomes "A & B". A
            // null title becomes an empty headline.
            setTitle(Html.fromHtml(this@FullEpsVideo1.title ?: "").toString())

            // These setters are skipped entirely when the value is null, rather than being passed
            // an empty string.
            this@FullEpsVideo1.date?.let { setDate(it) }
            this@FullEpsVideo1.tags?.let { setTags(it) }

            setLink(this@FullEpsVideo1.link)
            // A null link becomes "", which matches no prefix and therefore ends up as "video".
            setMediaType(getMediaType(this@FullEpsVideo1.link ?: ""))
            setShowOnMobile(true)
            setStatus(true)

            setBaseUrl(this@FullEpsVideo1.baseUrl ?: "")
            setBaseFilename(this@FullEpsVideo1.imageFilename ?: "")
            setReporter("")

            setSecName(this@FullEpsVideo1.section?.secName)
            // This runs after setSecName so it sees the section name just set, which may be null
            // when section or its name is absent.
            normalizeSectionName()

            setGeoException(this@FullEpsVideo1.geoException ?: "")
            setDefaultPlayer(this@FullEpsVideo1.defaultPlayer ?: "")
        }
}
