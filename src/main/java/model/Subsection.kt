/*
 * Gson model for a subsection; absent keys keep empty-string defaults, but JSON nulls still
 * produce null.
 */
package model

import com.google.gson.annotations.SerializedName

data class Subsection(
    @SerializedName("ssec_id") val ssecId: String? = "",
    @SerializedName("ssec_name") val ssecName: String? = "",
    @SerializedName("ssec_stub") val ssecStub: String? = "",
    @SerializedName("zone_story") val zoneStory: String? = ""
)
