/*
 * Gson page of search results. Only the hit list is public, while found and start stay private.
 */
package com.eldera.eleksyon.e25.search.entities.search

import com.google.gson.annotations.SerializedName

data class Hits(
	@field:SerializedName("found") private val found: Int? = 0,
	@field:SerializedName("hit") val hit: List<Hit>? = listOf(),
	@field:SerializedName("start") private val start: Int? = 0
)
