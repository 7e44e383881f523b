package app.e25

import android.text.Html
import app.content.ContentDeclaration
import com.google.gson.annotations.SerializedName as c_2

/**
 * Field names follow the c_2 keys. String fields default to "", while showId defaults to a bare
 * Any(), so its type is left open.
 */
data class Headline(
    @c_2("base_url") val baseUrl: String? = "",
    @c_2("color_code") val colorCode: String? = "",
    @c_2("date") val date: String? = "",
    @c_2("date_time") val dateTime: String? = "",
    @c_2("id") val id: String? = "",
    @c_2("image_filename") val imageFilename: String? = "",
    @c_2("link") val link: String? = "",
    @c_2("permanent_url") val permanentUrl: String? = "",
    @c_2("photo_credit") val photoCredit: String? = "",
    @c_2("photo_id") val photoId: String? = "",
    @c_2("photo_title") val photoTitle: String? = "",
    @c_2("sec_id") val secId: String? = "",
    @c_2("sec_name") val secName: String? = "",
    @c_2("sec_stub") val secStub: String? = "",
    @c_2("sec_url_stub") val secUrlStub: String? = "",
    @c_2("show_id") val showId: Any? = Any(),
    @c_2("show_stub") val showStub: String? = "",
    @c_2("ssec_id") val ssecId: String? = "",
    @c_2("ssec_name") val ssecName: String? = "",
    @c_2("ssec_photo") val ssecPhoto: String? = "",
    @c_2("ssec_stub") val ssecStub: String? = "",
    @c_2("tags") val tags: String? = "",
    @c_2("teaser") val teaser: String? = "",
    @c_2("thumbnail_status") val thumbnailStatus: String? = "",
    @c_2("title") val title: String? = "",
    @c_2("type") val type: String? = "",
    @c_2("youtube_id") val youtubeId: String? = ""
) {

    /**
     * Builds an item that is always flagged as a headline, shown on mobile and with status true.
     * Null strings become "", except id, type and link, which pass through as they are.
     */
    fun toArticleDraft(): ContentDeclaration {
        val item = ContentDeclaration().apply {
            isHeadline = true
            id = this@Headline.id
            // Any "&#8369;" text still left after HTML decoding becomes the peso sign.
            title = Html.fromHtml(this@Headline.title ?: "").toString().replace("&#8369;", "₱")
            date = this@Headline.date ?: ""
            mediaType = this@Headline.type
            tags = this@Headline.tags ?: ""
            link = this@Headline.link
            isShowOnMobile = true
            status = true
            baseUrl = this@Headline.baseUrl ?: ""
            baseFilename = this@Headline.imageFilename ?: ""
            reporter = this@Headline.photoCredit ?: ""
            secName = this@Headline.secName ?: ""
            normalizeSectionName()
            colorCode = this@Headline.colorCode ?: ""
            subsecName = this@Headline.ssecName ?: ""
            // Runs again after colorCode and subsecName are set, so it also sees the subsection
            // name.
            normalizeSectionName()
        }

        return item
    }
}
