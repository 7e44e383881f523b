/*
 * Top-level Gson search result. Hits and status default to empty instances.
 */
package com.eldera.eleksyon.e25.search.entities.search

import com.google.gson.annotations.SerializedName

data class SmartSearchResult(
	@field:SerializedName("hits") val hits: Hits? = Hits(),
	@field:SerializedName("status") private val status: Status? = Status()
)
