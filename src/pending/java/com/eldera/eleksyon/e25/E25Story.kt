/*
 * Holds one story read from JSON and copies it into a ContentDeclarationStruct through
 * toStoryItem. Every field is nullable with a non-null default, and toStoryItem replaces most
 * nulls with empty strings; id, type and link are passed on as they are. equals, hashCode and
 * toString each cover all seventeen fields in declaration order, so a new field has to be added to
 * all three to keep them in step.
 */
package com.eldera.eleksyon.e25

import android.text.Html
import json.JsonKey
import model.ContentDeclarationStruct

/**
 * subsection is typed Any? rather than Subsection, so toStoryItem checks its type before reading
 * from it.
 */
class E25Story(
        @JsonKey("article_url")
        private val articleUrl: String? = "",
        @JsonKey("author")
        private val author: String? = "",
        @JsonKey("id")
        private val id: String? = "",
        @JsonKey("lead")
        private val lead: String? = "",
        @JsonKey("link")
        private val link: String? = "",
        @JsonKey("mobile")
        private val mobile: String? = "",
        @JsonKey("permanent_url")
        private val permanentUrl: String? = "",
        @JsonKey("photo")
        private val photo: Photo? = Photo(),
        @JsonKey("publish_date")
        private val publishDate: String? = "",
        @JsonKey("publish_datetime")
        private val publishDatetime: String? = "",
        @JsonKey("publish_timestamp")
        private val publishTimestamp: String? = "",
        @JsonKey("section")
        private val section: Section? = Section(),
        @JsonKey("status")
        private val status: String? = "",
        @JsonKey("subsection")
        private val subsection: Any? = Subsection(),
        @JsonKey("tags")
        private val tags: String? = "",
        @JsonKey("title")
        private val title: String? = "",
        @JsonKey("type")
        private val type: String? = ""
) {

    /**
     * Returns a new struct. Inside apply the struct is the receiver, so this@E25Story is needed to
     * read this story's own fields.
     */
    fun toStoryItem() = ContentDeclarationStruct().apply {
        setID(this@E25Story.id)
        // Html.fromHtml turns markup and entities into plain text, e.g. "A &amp; B" becomes "A &
        // B".
        setContentTitle(Html.fromHtml(this@E25Story.title ?: "").toString())
        setDate(this@E25Story.publishTimestamp ?: "")
        setMedia_type(this@E25Story.type)
        setTags(this@E25Story.tags ?: "")
        setLink(this@E25Story.link)
        // Only the exact string "0" gives false. "1", "" and null all give true, so a missing flag
        // counts as set.
        setForMobile("0" != this@E25Story.mobile)
        // Uses the same rule as the mobile flag: only "0" gives false.
        setStatus("0" != this@E25Story.status)

        // A missing photo, or a photo without a base URL or filename, gives empty strings rather
        // than null.
        setBase_url(this@E25Story.photo?.baseUrl ?: "")
        setBase_filename(this@E25Story.photo?.imageFilename ?: "")

        setReporter(this@E25Story.author ?: "")
        setSec_name(this@E25Story.section?.secName ?: "")
        // This first call runs before the colour code and the subsection name are set. It runs
        // again at the end, once the subsection name has been set.
        renameSectionName()
        setColorCode(this@E25Story.section?.colorCode ?: "")

        // The is-check smart-casts subsection so ssecName can be read. If subsection is null or of
        // any other type, the struct's subsection name is left untouched.
        if (this@E25Story.subsection is Subsection) {
            setSsec_name(this@E25Story.subsection.ssecName ?: "")
        }
        renameSectionName()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is E25Story) return false

        // Each field is compared with ==, which is null-safe: null matches null, but null and ""
        // do not match.
        if (articleUrl != other.articleUrl) return false
        if (author != other.author) return false
        if (id != other.id) return false
        if (lead != other.lead) return false
        if (link != other.link) return false
        if (mobile != other.mobile) return false
        if (permanentUrl != other.permanentUrl) return false
        if (photo != other.photo) return false
        if (publishDate != other.publishDate) return false
        if (publishDatetime != other.publishDatetime) return false
        if (publishTimestamp != other.publishTimestamp) return false
        if (section != other.section) return false
        if (status != other.status) return false
        if (subsection != other.subsection) return false
        if (tags != other.tags) return false
        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields hash to 0 through Kotlin's Any?.hashCode, and Int arithmetic wraps on
        // overflow. For example, with every field null each step gives 31 * 0 + 0, so the result
        // is 0.
        var result = articleUrl.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lead.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + permanentUrl.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + publishDatetime.hashCode()
        result = 31 * result + publishTimestamp.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + subsection.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Null fields print as null.
        return "E25Story(articleUrl=$articleUrl, author=$author, id=$id, lead=$lead, link=$link, mobile=$mobile, permanentUrl=$permanentUrl, photo=$photo, publishDate=$publishDate, publishDatetime=$publishDatetime, publishTimestamp=$publishTimestamp, section=$section, status=$status, subsection=$subsection, tags=$tags, title=$title, type=$type)"
    }
}
