package app.e25

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable yet defaults to an empty string, so readers must treat both null and
 * "" as absent. showId defaults to a fresh Any(), which compares by identity, so two separately
 * built instances that leave showId at its default are never equal.
 */
data class Featured(
    @c_2("base_url")
    val baseUrl: String? = "",
    @c_2("color_code")
    val colorCode: String? = "",
    @c_2("date")
    val date: String? = "",
    @c_2("date_time")
    val dateTime: String? = "",
    @c_2("id")
    val id: String? = "",
    @c_2("image_filename")
    val imageFilename: String? = "",
    @c_2("link")
    val link: String? = "",
    @c_2("permanent_url")
    val permanentUrl: String? = "",
    @c_2("photo_credit")
    val photoCredit: String? = "",
    @c_2("photo_id")
    val photoId: String? = "",
    @c_2("photo_title")
    val photoTitle: String? = "",
    @c_2("sec_id")
    val secId: String? = "",
    @c_2("sec_name")
    val secName: String? = "",
    @c_2("sec_stub")
    val secStub: String? = "",
    @c_2("sec_url_stub")
    val secUrlStub: String? = "",
    @c_2("show_id")
    val showId: Any? = Any(),
    @c_2("show_stub")
    val showStub: String? = "",
    @c_2("ssec_id")
    val ssecId: String? = "",
    @c_2("ssec_name")
    val ssecName: String? = "",
    @c_2("ssec_photo")
    val ssecPhoto: String? = "",
    @c_2("ssec_stub")
    val ssecStub: String? = "",
    @c_2("tags")
    val tags: String? = "",
    @c_2("teaser")
    val teaser: String? = "",
    @c_2("thumbnail_status")
    val thumbnailStatus: String? = "",
    @c_2("title")
    val title: String? = "",
    @c_2("type")
    val type: String? = "",
    @c_2("youtube_id")
    val youtubeId: String? = "",
)
