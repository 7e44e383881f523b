/*
 * Gson fills this section record from snake_case JSON keys, and every property is an optional
 * string.
 */
package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null replaces the empty default.
 */
data class Section (
    @SerializedName("color_code") val colorCode: String? = "",
    @SerializedName("default_ivs") val defaultIvs: String? ="",
    @SerializedName("sec_id") val secId: String? = "",
    @SerializedName("sec_name") val secName: String? ="",
    @SerializedName("sec_stub") val secStub: String? ="",
    @SerializedName("sec_url_stub") val secUrlStub: String? ="",
    @SerializedName("zone_story") val zoneStory: String? ="",
)
