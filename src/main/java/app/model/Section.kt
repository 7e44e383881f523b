package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * zoneLanding defaults to an empty string but may still be null.
 */
data class Section(
    @c_2("zone_landing") val zoneLanding: String? = ""
)
