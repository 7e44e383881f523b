package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable even though its default is non-null, so readers must still handle null.
 * zoneStory is untyped.
 */
data class Subsection(
    @SerializedName("ssec_id")
    val ssecId: String? = "",
    @SerializedName("ssec_name")
    val ssecName: String? = "",
    @SerializedName("ssec_stub")
    val ssecStub: String? = "",
    @SerializedName("zone_story")
    val zoneStory: Any? = Any()
)
