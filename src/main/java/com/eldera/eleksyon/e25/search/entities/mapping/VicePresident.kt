package com.eldera.eleksyon.e25.search.entities.mapping

import com.google.gson.annotations.SerializedName as c_2

/**
 * A no-argument instance holds empty strings rather than nulls; only name, referenceName and
 * ticketAlias are readable outside the class.
 */
data class VicePresident(
    @field:c_2("candidate_color") private val candidateColor: String? = "",
    @field:c_2("full_name") private val fullName: String? = "",
    @field:c_2("id") private val id: String? = "",
    @field:c_2("image_url") private val imageUrl: String? = "",
	@field:c_2("name") val name: String? = "",
    @field:c_2("reference_name") val referenceName: String? = "",
    @field:c_2("stub") private val stub: String? = "",
    @field:c_2("ticket") private val ticket: String? = "",
    @field:c_2("ticket_alias") val ticketAlias: String? = "",
    @field:c_2("ticket_color") private val ticketColor: String? = "",
    @field:c_2("ticket_name") private val ticketName: String? = ""
)
