package com.eldera.eleksyon.e25.search.entities.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * The key for timeMs is "time-ms", hyphenated, unlike the property name.
 */
data class Status(
	@field:c_2("rid") private val rid: String? = "",
	@field:c_2("time-ms") private val timeMs: Int? = 0
)
