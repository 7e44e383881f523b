package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName as c_2

/**
 * Subsection mapped from JSON keys; all fields are nullable and default to empty.
 */
data class Subsection (
    @c_2("ssec_id") val ssecId: String? = "",
    @c_2("ssec_name") val ssecName: String? ="",
    @c_2("ssec_stub") val ssecStub: String? ="",
    @c_2("zone_story") val zoneStory: String? =""
)
