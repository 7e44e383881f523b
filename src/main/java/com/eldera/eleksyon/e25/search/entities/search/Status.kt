/*
 * Gson model of a search status, holding a private rid and time.
 */
package com.eldera.eleksyon.e25.search.entities.search

import com.google.gson.annotations.SerializedName

data class Status(
	@field:SerializedName("rid") private val rid: String? = "",
	@field:SerializedName("time-ms") private val timeMs: Int? = 0
)
