package model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable yet defaults to an empty string, so check both.
 */
data class Section(
    @c_2("color_code") val colorCode: String? = "",
    @c_2("default_ivs") val defaultIvs: String? = "",
    @c_2("sec_id") val secId: String? = "",
    @c_2("sec_name") val secName: String? = "",
    @c_2("sec_stub") val secStub: String? = "",
    @c_2("sec_url_stub") val secUrlStub: String? = "",
    @c_2("zone_story") val zoneStory: String? = ""
)
