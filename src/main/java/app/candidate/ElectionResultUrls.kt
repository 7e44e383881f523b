/*
 * Holds the result URL for each contest kind, mapped by Gson from JSON keys such as
 * vice_presidential, and each value defaults to an empty string. The Alt properties read back the
 * same fields.
 */
package app.candidate

import com.google.gson.annotations.SerializedName

data class ElectionResultUrls(
    @SerializedName("local") var local: String? = "",
    @SerializedName("partylist") var partylist: String? = "",
    @SerializedName("presidential") var presidential: String? = "",
    @SerializedName("senatorial") var senatorial: String? = "",
    @SerializedName("vice_presidential") var vicePresidential: String? = "") {
    val localAlt: String? get() = local
    val partylistAlt: String? get() = partylist
    val presidentialAlt: String? get() = presidential
    val senatorialAlt: String? get() = senatorial
    val vicePresidentialAlt: String? get() = vicePresidential
}
