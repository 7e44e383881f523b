/*
 * Gson parses a subsection record of id, name, stub and story text.
 */
package com.eldera.eleksyon.e25

import com.google.gson.annotations.SerializedName

/**
 * Every key may be absent or null.
 */
data class Subsection (
    @SerializedName("ssec_id") val ssecId: String? = "",
    @SerializedName("ssec_name") val ssecName: String? ="",
    @SerializedName("ssec_stub") val ssecStub: String? ="",
    @SerializedName("zone_story") val zoneStory: String? =""
)
