package com.eldera.quicktypes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from shrinking; all four strings may still be null.
 */
@Keep
data class SectionXX(
    @c_2("default_ivs")
    val defaultIvs: String? = "",
    @c_2("sec_id")
    val secId: String? = "",
    @c_2("sec_name")
    val secName: String? = "",
    @c_2("sec_stub")
    val secStub: String? = ""
)
