/*
 * Holds five nullable result URLs, one per contest, filled by Gson from snake_case JSON keys such
 * as vice_presidential; a missing key keeps its empty-string default.
 */
package com.eldera.eleksyon.e25.search.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectionResultUrls(
    @SerializedName("local")
    val local: String? = "",
    @SerializedName("partylist")
    val partylist: String? = "",
    @SerializedName("presidential")
    val presidential: String? = "",
    @SerializedName("senatorial")
    val senatorial: String? = "",
    @SerializedName("vice_presidential")
    val vicePresidential: String? = "",
) : Serializable
