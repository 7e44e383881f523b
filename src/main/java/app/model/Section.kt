/*
 * Gson maps a section's zone_landing key onto zoneLanding.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("zone_landing") val zoneLanding: String? = ""
)
