/*
 * Holds a headline record parsed by Gson from JSON and turns it into a ContentDeclaration. Each
 * JSON key fills one nullable field. toArticleDraft copies only some of these fields, decodes HTML
 * in the title and sets fixed flags. Fields such as showId, photoId and youtubeId are never
 * copied.
 */
package app.e25

import android.text.Html
import app.content.ContentDeclaration
import com.google.gson.annotations.SerializedName

/**
 * Field names follow the SerializedName keys. String fields default to "", while showId defaults to a bare
 * Any(), so its type is left open.
 */
data class Headline(
    @SerializedName("base_url") val baseUrl: String? = "",
    @SerializedName("color_code") val colorCode: String? = "",
    @SerializedName("date") val date: String? = "",
    @SerializedName("date_time") val dateTime: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("image_filename") val imageFilename: String? = "",
    @SerializedName("link") val link: String? = "",
    @SerializedName("permanent_url") val permanentUrl: String? = "",
    @SerializedName("photo_credit") val photoCredit: String? = "",
    @SerializedName("photo_id") val photoId: String? = "",
    @SerializedName("photo_title") val photoTitle: String? = "",
    @SerializedName("sec_id") val secId: String? = "",
    @SerializedName("sec_name") val secName: String? = "",
    @SerializedName("sec_stub") val secStub: String? = "",
    @SerializedName("sec_url_stub") val secUrlStub: String? = "",
    @SerializedName("show_id") val showId: Any? = Any(),
    @SerializedName("show_stub") val showStub: String? = "",
    @SerializedName("ssec_id") val ssecId: String? = "",
    @SerializedName("ssec_name") val ssecName: String? = "",
    @SerializedName("ssec_photo") val ssecPhoto: String? = "",
    @SerializedName("ssec_stub") val ssecStub: String? = "",
    @SerializedName("tags") val tags: String? = "",
    @SerializedName("teaser") val teaser: String? = "",
    @SerializedName("thumbnail_status") val thumbnailStatus: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("type") val type: String? = "",
    @SerializedName("youtube_id") val youtubeId: String? = ""
) {

    // Builds a new ContentDeclaration on each call and fills it in one apply block. Most string
    // fields fall back to "" when null, so a missing key gives an empty value rather than null.
    fun toArticleDraft(): ContentDeclaration {
        val item = ContentDeclaration().apply {
            isHeadline = true
            // id is passed through without a "" fallback, as are mediaType and link, so these can
            // stay null when the JSON leaves them out.
            id = this@Headline.id
            // Any "&#8369;" text still left after HTML decoding becomes the peso sign.
            title = Html.fromHtml(this@Headline.title ?: "").toString().replace("&#8369;", "₱")
            date = this@Headline.date ?: ""
            mediaType = this@Headline.type
            tags = this@Headline.tags ?: ""
            link = this@Headline.link
            // Both flags are set to true for every headline, whatever the JSON holds.
            isShowOnMobile = true
            status = true
            baseUrl = this@Headline.baseUrl ?: ""
            baseFilename = this@Headline.imageFilename ?: ""
            // The photo credit fills the reporter field, which has no other source here.
            reporter = this@Headline.photoCredit ?: ""
            secName = this@Headline.secName ?: ""
            // normalizeSectionName runs once after secName is set and again after subsecName, so
            // each call sees only the fields assigned before it.
            normalizeSectionName()
            colorCode = this@Headline.colorCode ?: ""
            subsecName = this@Headline.ssecName ?: ""
            normalizeSectionName()
        }

        return item
    }
}
