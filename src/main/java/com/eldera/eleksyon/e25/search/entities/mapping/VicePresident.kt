/*
 * Gson model of one vice-presidential candidate, read from snake-case JSON keys. Only name,
 * referenceName and ticketAlias can be read from outside.
 */
package com.eldera.eleksyon.e25.search.entities.mapping

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string. A key missing from the JSON keeps that default, but a
 * key holding JSON null stores null.
 */
data class VicePresident(
    @field:SerializedName("candidate_color") private val candidateColor: String? = "",
    @field:SerializedName("full_name") private val fullName: String? = "",
    @field:SerializedName("id") private val id: String? = "",
    @field:SerializedName("image_url") private val imageUrl: String? = "",
	@field:SerializedName("name") val name: String? = "",
    @field:SerializedName("reference_name") val referenceName: String? = "",
    @field:SerializedName("stub") private val stub: String? = "",
    @field:SerializedName("ticket") private val ticket: String? = "",
    @field:SerializedName("ticket_alias") val ticketAlias: String? = "",
    @field:SerializedName("ticket_color") private val ticketColor: String? = "",
    @field:SerializedName("ticket_name") private val ticketName: String? = ""
)
