/*
 * Turns one story from a JSON listing, read by Gson under the serialized names, into the app's
 * Content model. Missing fields default to empty text or fresh Photo, Section and Subsection
 * objects. toArticle copies each field across, turning null text into empty strings and an HTML
 * title into plain text.
 */
package app.e25

import android.text.Html
import app.content.Content
import com.google.gson.annotations.SerializedName

data class E25Story(
    @SerializedName("article_url")
    val articleUrl: String? = "",
    @SerializedName("author")
    val author: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("lead")
    val lead: String? = "",
    @SerializedName("link")
    val link: String? = "",
    @SerializedName("mobile")
    val mobile: String? = "",
    @SerializedName("permanent_url")
    val permanentUrl: String? = "",
    @SerializedName("photo")
    val photo: Photo? = Photo(),
    @SerializedName("publish_date")
    val publishDate: String? = "",
    @SerializedName("publish_datetime")
    val publishDatetime: String? = "",
    @SerializedName("publish_timestamp")
    val publishTimestamp: String? = "",
    @SerializedName("section")
    val section: Section? = Section(),
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("subsection")
    val subsection: Any? = Subsection(),
    @SerializedName("tags")
    val tags: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("type")
    val type: String? = ""
) {
    fun toArticle(): Content
    {
        val article = Content()
        article.setId(id)
        // Html.fromHtml strips markup and decodes entities, so the stored title is plain text; a
        // null title becomes empty.
        article.setTitle(Html.fromHtml(title ?: "").toString())
        article.setDate(publishTimestamp ?: "")
        article.setMediaType(type)
        article.setTags(tags ?: "")
        article.setLink(link)
        // Each flag is false only for exactly "0"; null, empty or any other value gives true.
        article.setShowOnMobile(mobile != "0")
        article.setStatus(status != "0")
        article.setBaseUrl(photo?.getBaseUrl() ?: "")
        article.setBaseFilename(photo?.getImageFilename() ?: "")
        article.setReporter(author ?: "")
        article.setSecName(section?.getSectionName() ?: "")
        article.normalizeSectionName()
        article.setColorCode(section?.getSectionColorCode() ?: "")
        // Because subsection is typed Any?, the subsection name is set only when the value is a
        // Subsection instance; otherwise it stays unset.
        if(subsection is Subsection)
         article.setSubsecName(subsection.getSubsectionName() ?: "")
        article.normalizeSectionName()
        return article
    }
}
