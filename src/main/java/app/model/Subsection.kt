/*
 * Holds one subsection record that Gson fills from JSON, keyed by snake_case names.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * zoneStory is typed Any, so it takes whatever JSON shape arrives.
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
