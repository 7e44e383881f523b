package com.eldera.eleksyon.e25.search.entities.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * found and start default to 0 and are private; only hit is exposed.
 */
data class Hits(
	@field:c_2("found") private val found: Int? = 0,
	@field:c_2("hit") val hit: List<Hit>? = listOf(),
	@field:c_2("start") private val start: Int? = 0
)
