/*
 * Describes one senatorial candidate decoded by Gson, with the same snake_case keys as President:
 * name, full name, id, image, colors and ticket details. Each field is a nullable string that
 * defaults to empty.
 */
package com.eldera.eleksyon.e25.search.entities.mapping

import com.google.gson.annotations.SerializedName

data class Senator(
    @SerializedName("candidate_color")
    val candidateColor: String? = "",
    @SerializedName("full_name")
    val fullName: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("reference_name")
    val referenceName: String? = "",
    @SerializedName("stub")
    val stub: String? = "",
    @SerializedName("ticket")
    val ticket: String? = "",
    @SerializedName("ticket_alias")
    val ticketAlias: String? = "",
    @SerializedName("ticket_color")
    val ticketColor: String? = "",
    @SerializedName("ticket_name")
    val ticketName: String? = ""

)
