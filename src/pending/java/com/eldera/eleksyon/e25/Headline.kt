package com.eldera.eleksyon.e25

import android.text.Html
import com.google.gson.annotations.SerializedName as c_2
import model.ContentDeclarationStruct

data class Headline (
    @c_2("base_url")val baseUrl: String? = "",
    @c_2("color_code")val colorCode: String? = "",
    @c_2("date")val date: String? = "",
    @c_2("date_time")val dateTime: String? = "",
    @c_2("id")val id: String? = "",
    @c_2("image_filename")val imageFilename: String? = "",
    @c_2("link")val link: String? = "",
    @c_2("permanent_url")val permanentUrl: String? = "",
    @c_2("photo_credit")val photoCredit: String? = "",
    @c_2("photo_id")val photoId: String? = "",
    @c_2("photo_title")val photoTitle: String? = "",
    @c_2("sec_id")val secId: String? ="",
    @c_2("sec_name")val secName: String? ="",
    @c_2("sec_stub")val secStub: String? ="",
    @c_2("sec_url_stub")val secUrlStub: String? ="",
    @c_2("show_id")val showId: Any? = Any(),
    @c_2("show_stub")val showStub: String? ="",
    @c_2("ssec_id")val ssecId: String? = "",
    @c_2("ssec_name")val ssecName: String? ="",
    @c_2("ssec_photo")val ssecPhoto: String? ="",
    @c_2("ssec_stub")val ssecStub: String? = "",
    @c_2("tags")val tags: String? ="",
    @c_2("teaser")val teaser: String? ="",
    @c_2("thumbnail_status")val thumbnailStatus: String? ="",
    @c_2("title")val title: String? ="",
    @c_2("type")val type: String? ="",
    @c_2("youtube_id")val youtubeId: String? =""
){
    // Headline fields are read through this@Headline so they are not shadowed by the receiver's properties
    fun toArticle() = ContentDeclarationStruct().apply {
        isHeadline = true
        // id, type and link are passed through as they are and may be null; the other strings fall
        // back to empty.
        setID(this@Headline.id)
        // Strips markup and decodes entities, so "A &amp; B" becomes "A & B".
        contentTitle = Html.fromHtml(this@Headline.title ?: "").toString()
        setDate(this@Headline.date ?: "")
        media_type = this@Headline.type
        setTags(this@Headline.tags ?: "")
        link = this@Headline.link
        forMobile = true
        isStatus = true
        base_url = this@Headline.baseUrl ?: ""
        base_filename = this@Headline.imageFilename ?: ""
        setReporter(this@Headline.photoCredit ?: "")
        sec_name = this@Headline.secName ?: ""
        renameSectionName()
        colorCode =  this@Headline.colorCode ?: ""
        ssec_name = this@Headline.ssecName ?: ""
        // Runs again once ssec_name is set; the earlier call ran before it was assigned.
        renameSectionName()
    }
}
