/*
 * Gson model holding a list of senators, searched by reference name with case ignored.
 */
package com.eldera.eleksyon.e25.search.entities.mapping

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SenatorMapping(
	@field:SerializedName("senators") private val senators: List<Senator>? = listOf()
) : Serializable {
	fun findSenator(referenceName: String): Senator? {
		// A null list or no match gives null, and when several match the first one wins.
		this.senators?.forEach { senator ->
			if(referenceName.equals(senator.referenceName, true)) return senator
		}
		return null
	}
}
