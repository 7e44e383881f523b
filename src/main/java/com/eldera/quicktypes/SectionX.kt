package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName as c_2

data class SectionX(
    @c_2("color_code")
    val colorCode: String? = "",
    @c_2("default_ivs")
    val defaultIvs: String? = "",
    @c_2("sec_id")
    val secId: String? = "",
    @c_2("sec_name")
    val secName: String? = "",
    @c_2("sec_stub")
    val secStub: String? = "",
    @c_2("zone_story")
    val zoneStory: String? = ""
)
