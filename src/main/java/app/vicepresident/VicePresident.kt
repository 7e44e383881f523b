/*
 * Plain model whose nullable string fields Gson fills from snake_case JSON keys through
 * SerializedName. Since every parameter has a default, Kotlin also generates a no-argument
 * constructor, so missing keys stay empty strings, while an explicit JSON null sets null.
 */
package app.vicepresident

import com.google.gson.annotations.SerializedName

data class VicePresident (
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
     * Returns the stored name and ticketAlias unchanged, including null.
     */
    val rawName: String? get() = name
    val rawTicketAlias: String? get() = ticketAlias
}
