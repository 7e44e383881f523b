/*
 * Carries one president record parsed by Gson, each property filled from the snake_case JSON key
 * in its annotation, such as full_name into fullName.
 */
package app.vicepresident

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to an empty string yet stays nullable, since a JSON null overwrites the
 * default.
 */
data class President(
    @SerializedName("candidate_color")
    var candidateColor: String? = "",

    @SerializedName("full_name")
    var fullName: String? = "",

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("image_url")
    var imageUrl: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("reference_name")
    var referenceName: String? = "",

    @SerializedName("stub")
    var stub: String? = "",

    @SerializedName("ticket")
    var ticket: String? = "",

    @SerializedName("ticket_alias")
    var ticketAlias: String? = "",

    @SerializedName("ticket_color")
    var ticketColor: String? = "",

    @SerializedName("ticket_name")
    var ticketName: String? = ""
) {
    /**
     * Both raw getters return the stored value unchanged.
     */
    val rawName: String? get() = name
    val rawTicketAlias: String? get() = ticketAlias
}
