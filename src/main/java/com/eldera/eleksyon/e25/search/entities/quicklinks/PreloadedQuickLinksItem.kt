package com.eldera.eleksyon.e25.search.entities.quicklinks

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field here defaults to null, not to an empty string.
 */
data class PreloadedQuickLinksItem(
    @field:c_2("city") private val city: String? = null,
    @field:c_2("display_name") private val displayName: String? = null,
    @field:c_2("province") private val province: String? = null,
    @field:c_2("region") private val region: String? = null
) : Serializable
