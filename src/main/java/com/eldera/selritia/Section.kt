package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so code must handle a null id, name or colour code.
 */
@Keep
data class Section (
    @c_2("sec_id")
    val secId: String?,
    @c_2("sec_name")
    val secName: String?,
    @c_2("color_code")
    val colorCode: String?
)
