/*
 * Serializable Gson model of one preloaded quick link, holding city, display name, province and
 * region. All four are private and default to null.
 */
package com.eldera.eleksyon.e25.search.entities.quicklinks

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PreloadedQuickLinksItem(
    @field:SerializedName("city") private val city: String? = null,
    @field:SerializedName("display_name") private val displayName: String? = null,
    @field:SerializedName("province") private val province: String? = null,
    @field:SerializedName("region") private val region: String? = null
) : Serializable
