/*
 * Carries search request options (data text, fuzzy level, compounded flag, result size) mapped to
 * snake_case JSON keys, each nullable with a default.
 */
package com.eldera.eleksyon.e25.search.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Params(
    @SerializedName("data")
    val `data`: String? = "",
    @SerializedName("fuzzy")
    val fuzzy: Int? = 0,
    @SerializedName("is_compounded")
    val isCompounded: Boolean? = false,
    @SerializedName("size")
    val size: Int? = 0,
) : Serializable
