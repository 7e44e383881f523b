/*
 * Holds one featured item's fields, each read from JSON under the key named in its JsonKey. All
 * twenty-seven fields are private vals with defaults, and within this class only equals, hashCode
 * and toString read them. All three of those members walk the fields in the same order. equals and
 * hashCode have to cover the same set of fields so that objects which are equal also share a hash
 * code.
 */
package com.eldera.eleksyon.e25

import json.JsonKey

/**
 * Every field except showId is a String? that defaults to "". showId is Any?, and its default is a
 * fresh Any().
 */
class Featured(
        @JsonKey("base_url")
        private val baseUrl: String? = "",
        @JsonKey("color_code")
        private val colorCode: String? = "",
        @JsonKey("date")
        private val date: String? = "",
        @JsonKey("date_time")
        private val dateTime: String? = "",
        @JsonKey("id")
        private val id: String? = "",
        @JsonKey("image_filename")
        private val imageFilename: String? = "",
        @JsonKey("link")
        private val link: String? = "",
        @JsonKey("permanent_url")
        private val permanentUrl: String? = "",
        @JsonKey("photo_credit")
        private val photoCredit: String? = "",
        @JsonKey("photo_id")
        private val photoId: String? = "",
        @JsonKey("photo_title")
        private val photoTitle: String? = "",
        @JsonKey("sec_id")
        private val secId: String? = "",
        @JsonKey("sec_name")
        private val secName: String? = "",
        @JsonKey("sec_stub")
        private val secStub: String? = "",
        @JsonKey("sec_url_stub")
        private val secUrlStub: String? = "",
        @JsonKey("show_id")
        private val showId: Any? = Any(),
        @JsonKey("show_stub")
        private val showStub: String? = "",
        @JsonKey("ssec_id")
        private val ssecId: String? = "",
        @JsonKey("ssec_name")
        private val ssecName: String? = "",
        @JsonKey("ssec_photo")
        private val ssecPhoto: String? = "",
        @JsonKey("ssec_stub")
        private val ssecStub: String? = "",
        @JsonKey("tags")
        private val tags: String? = "",
        @JsonKey("teaser")
        private val teaser: String? = "",
        @JsonKey("thumbnail_status")
        private val thumbnailStatus: String? = "",
        @JsonKey("title")
        private val title: String? = "",
        @JsonKey("type")
        private val type: String? = "",
        @JsonKey("youtube_id")
        private val youtubeId: String? = ""
) {
    // Checks identity first, then type, then each field in turn, and returns false at the first
    // field that differs.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Featured) return false

        // == on String? is null-safe: two nulls are equal, but null and "" are not.
        if (baseUrl != other.baseUrl) return false
        if (colorCode != other.colorCode) return false
        if (date != other.date) return false
        if (dateTime != other.dateTime) return false
        if (id != other.id) return false
        if (imageFilename != other.imageFilename) return false
        if (link != other.link) return false
        if (permanentUrl != other.permanentUrl) return false
        if (photoCredit != other.photoCredit) return false
        if (photoId != other.photoId) return false
        if (photoTitle != other.photoTitle) return false
        if (secId != other.secId) return false
        if (secName != other.secName) return false
        if (secStub != other.secStub) return false
        if (secUrlStub != other.secUrlStub) return false
        // showId is compared with the equals of whatever object it holds. The default Any() equals
        // only itself, so two instances that both keep that default compare unequal.
        if (showId != other.showId) return false
        if (showStub != other.showStub) return false
        if (ssecId != other.ssecId) return false
        if (ssecName != other.ssecName) return false
        if (ssecPhoto != other.ssecPhoto) return false
        if (ssecStub != other.ssecStub) return false
        if (tags != other.tags) return false
        if (teaser != other.teaser) return false
        if (thumbnailStatus != other.thumbnailStatus) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (youtubeId != other.youtubeId) return false

        return true
    }

    // Folds each field's hash with a multiplier of 31, and Int overflow wraps. For example, if
    // baseUrl hashes to 2 and colorCode to 3, the result is 2 after the first line and 31 * 2 + 3
    // = 65 after the second.
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + colorCode.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imageFilename.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + permanentUrl.hashCode()
        result = 31 * result + photoCredit.hashCode()
        result = 31 * result + photoId.hashCode()
        result = 31 * result + photoTitle.hashCode()
        result = 31 * result + secId.hashCode()
        result = 31 * result + secName.hashCode()
        result = 31 * result + secStub.hashCode()
        result = 31 * result + secUrlStub.hashCode()
        // showId hashes through its own hashCode, and a null showId gives 0.
        result = 31 * result + showId.hashCode()
        result = 31 * result + showStub.hashCode()
        result = 31 * result + ssecId.hashCode()
        result = 31 * result + ssecName.hashCode()
        result = 31 * result + ssecPhoto.hashCode()
        result = 31 * result + ssecStub.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + teaser.hashCode()
        result = 31 * result + thumbnailStatus.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + youtubeId.hashCode()
        return result
    }

    // Lists the fields in declaration order. Null fields print as null, and showId prints through
    // its own toString.
    override fun toString(): String {
        return "Featured(baseUrl=$baseUrl, colorCode=$colorCode, date=$date, dateTime=$dateTime, id=$id, imageFilename=$imageFilename, link=$link, permanentUrl=$permanentUrl, photoCredit=$photoCredit, photoId=$photoId, photoTitle=$photoTitle, secId=$secId, secName=$secName, secStub=$secStub, secUrlStub=$secUrlStub, showId=$showId, showStub=$showStub, ssecId=$ssecId, ssecName=$ssecName, ssecPhoto=$ssecPhoto, ssecStub=$ssecStub, tags=$tags, teaser=$teaser, thumbnailStatus=$thumbnailStatus, title=$title, type=$type, youtubeId=$youtubeId)"
    }
}
