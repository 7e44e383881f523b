package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable even though its default is non-null, so readers must still handle null.
 * zoneStory is untyped.
 */
data class Subsection(
    @c_2("ssec_id")
    val ssecId: String? = "",
    @c_2("ssec_name")
    val ssecName: String? = "",
    @c_2("ssec_stub")
    val ssecStub: String? = "",
    @c_2("zone_story")
    val zoneStory: Any? = Any()
)
