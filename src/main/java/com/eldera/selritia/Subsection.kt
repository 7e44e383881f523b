package com.eldera.selritia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept from code shrinking; both fields are nullable, so callers must handle null.
 */
@Keep
data class Subsection(
    @c_2("ssec_id") val ssecId: String?,
    @c_2("ssec_name") val ssecName: String?,
)
