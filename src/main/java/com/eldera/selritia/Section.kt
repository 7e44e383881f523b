/*
 * Holds one section's id, name and color code, read by Gson from snake_case JSON keys.
 */
package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section (
    @SerializedName("sec_id")
    val secId: String?,
    @SerializedName("sec_name")
    val secName: String?,
    @SerializedName("color_code")
    val colorCode: String?
)
