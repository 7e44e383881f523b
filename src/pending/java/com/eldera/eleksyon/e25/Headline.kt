/*
 * Parses a headline feed item from JSON through Gson and turns it into the app's
 * ContentDeclarationStruct article model. toArticle builds a new struct, marks it as a headline,
 * and copies title, date, media, image, credit, section and subsection data across. Most null
 * strings are replaced by empty ones.
 */
package com.eldera.eleksyon.e25

import android.text.Html
import com.google.gson.annotations.SerializedName
import model.ContentDeclarationStruct

/**
 * Defaults apply to missing keys. show_id is typed Any so Gson accepts whatever JSON value type it
 * holds.
 */
data class Headline (
    @SerializedName("base_url")val baseUrl: String? = "",
    @SerializedName("color_code")val colorCode: String? = "",
    @SerializedName("date")val date: String? = "",
    @SerializedName("date_time")val dateTime: String? = "",
    @SerializedName("id")val id: String? = "",
    @SerializedName("image_filename")val imageFilename: String? = "",
    @SerializedName("link")val link: String? = "",
    @SerializedName("permanent_url")val permanentUrl: String? = "",
    @SerializedName("photo_credit")val photoCredit: String? = "",
    @SerializedName("photo_id")val photoId: String? = "",
    @SerializedName("photo_title")val photoTitle: String? = "",
    @SerializedName("sec_id")val secId: String? ="",
    @SerializedName("sec_name")val secName: String? ="",
    @SerializedName("sec_stub")val secStub: String? ="",
    @SerializedName("sec_url_stub")val secUrlStub: String? ="",
    @SerializedName("show_id")val showId: Any? = Any(),
    @SerializedName("show_stub")val showStub: String? ="",
    @SerializedName("ssec_id")val ssecId: String? = "",
    @SerializedName("ssec_name")val ssecName: String? ="",
    @SerializedName("ssec_photo")val ssecPhoto: String? ="",
    @SerializedName("ssec_stub")val ssecStub: String? = "",
    @SerializedName("tags")val tags: String? ="",
    @SerializedName("teaser")val teaser: String? ="",
    @SerializedName("thumbnail_status")val thumbnailStatus: String? ="",
    @SerializedName("title")val title: String? ="",
    @SerializedName("type")val type: String? ="",
    @SerializedName("youtube_id")val youtubeId: String? =""
){
    // Headline fields are read through this@Headline so they are not shadowed by the receiver's properties
    fun toArticle() = ContentDeclarationStruct().apply {
        isHeadline = true
        // id, type and link are passed as they are and may be null, while the other strings fall
        // back to empty.
        setID(this@Headline.id)
        // Strips markup and decodes entities, so "A &amp; B" becomes "A & B".
        contentTitle = Html.fromHtml(this@Headline.title ?: "").toString()
        setDate(this@Headline.date ?: "")
        media_type = this@Headline.type
        setTags(this@Headline.tags ?: "")
        link = this@Headline.link
        // forMobile and isStatus are always true for converted headlines.
        forMobile = true
        isStatus = true
        base_url = this@Headline.baseUrl ?: ""
        base_filename = this@Headline.imageFilename ?: ""
        setReporter(this@Headline.photoCredit ?: "")
        sec_name = this@Headline.secName ?: ""
        // Runs with sec_name set but ssec_name still as the new struct had it.
        renameSectionName()
        colorCode =  this@Headline.colorCode ?: ""
        ssec_name = this@Headline.ssecName ?: ""
        // Runs again after colorCode and ssec_name are assigned, so this call sees both the
        // section and subsection names.
        renameSectionName()
    }
}
