package model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields default to empty strings but remain nullable; callers must handle null too.
 */
data class Subsection(
    @c_2("ssec_id") val ssecId: String? = "",
    @c_2("ssec_name") val ssecName: String? = "",
    @c_2("ssec_stub") val ssecStub: String? = "",
    @c_2("zone_story") val zoneStory: String? = ""
)
