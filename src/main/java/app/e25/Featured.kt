/*
 * Holds one featured entry parsed from JSON by Gson, with each Kotlin property bound to a
 * snake_case key through @SerializedName. As a data class it gets value-based equals, hashCode,
 * copy and toString over all the listed properties.
 */
package app.e25

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Keys missing from the JSON keep their defaults, but an explicit JSON null still gives null.
 * showId is typed Any?, so Gson keeps whatever JSON type arrives: a number becomes a Double, and a
 * string stays a String.
 */
data class Featured(
    @SerializedName("base_url")
    val baseUrl: String? = "",
    @SerializedName("color_code")
    val colorCode: String? = "",
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("date_time")
    val dateTime: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("image_filename")
    val imageFilename: String? = "",
    @SerializedName("link")
    val link: String? = "",
    @SerializedName("permanent_url")
    val permanentUrl: String? = "",
    @SerializedName("photo_credit")
    val photoCredit: String? = "",
    @SerializedName("photo_id")
    val photoId: String? = "",
    @SerializedName("photo_title")
    val photoTitle: String? = "",
    @SerializedName("sec_id")
    val secId: String? = "",
    @SerializedName("sec_name")
    val secName: String? = "",
    @SerializedName("sec_stub")
    val secStub: String? = "",
    @SerializedName("sec_url_stub")
    val secUrlStub: String? = "",
    @SerializedName("show_id")
    val showId: Any? = Any(),
    @SerializedName("show_stub")
    val showStub: String? = "",
    @SerializedName("ssec_id")
    val ssecId: String? = "",
    @SerializedName("ssec_name")
    val ssecName: String? = "",
    @SerializedName("ssec_photo")
    val ssecPhoto: String? = "",
    @SerializedName("ssec_stub")
    val ssecStub: String? = "",
    @SerializedName("tags")
    val tags: String? = "",
    @SerializedName("teaser")
    val teaser: String? = "",
    @SerializedName("thumbnail_status")
    val thumbnailStatus: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("youtube_id")
    val youtubeId: String? = "",
)
