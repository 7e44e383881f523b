/*
 * Carries one section's id, name, stub and default_ivs text from JSON, each defaulting to empty
 * when absent.
 */
package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SectionXX(
    @SerializedName("default_ivs")
    val defaultIvs: String? = "",
    @SerializedName("sec_id")
    val secId: String? = "",
    @SerializedName("sec_name")
    val secName: String? = "",
    @SerializedName("sec_stub")
    val secStub: String? = ""
)
