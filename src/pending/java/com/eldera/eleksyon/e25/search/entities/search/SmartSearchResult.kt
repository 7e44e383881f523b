package com.eldera.eleksyon.e25.search.entities.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * A no-argument instance has non-null hits holding an empty hit list.
 */
data class SmartSearchResult(
	@field:c_2("hits") val hits: Hits? = Hits(),
	@field:c_2("status") private val status: Status? = Status()
)
