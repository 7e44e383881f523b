/*
 * Maps the subsection JSON object inside a story, whose id and name may be null.
 */
package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subsection(
    @SerializedName("ssec_id") val ssecId: String?,
    @SerializedName("ssec_name") val ssecName: String?,
)
