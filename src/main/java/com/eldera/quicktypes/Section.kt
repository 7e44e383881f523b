/*
 * Maps the single zone_landing JSON key, defaulting to empty.
 */
package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("zone_landing")
    val zoneLanding: String? = ""
)
