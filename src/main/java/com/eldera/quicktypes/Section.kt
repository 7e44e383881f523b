package com.eldera.quicktypes

import com.google.gson.annotations.SerializedName as c_2

/**
 * zone_landing maps to zoneLanding; the default is an empty string, not null.
 */
data class Section(
    @c_2("zone_landing")
    val zoneLanding: String? = ""
)
