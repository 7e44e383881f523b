/*
 * Maps reference names to president and vice-president entries loaded from JSON. The lists are
 * private, so callers reach them only through the two lookups.
 */
package com.eldera.eleksyon.e25.search.entities.mapping

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NationalMapping(
        @SerializedName("presidents")
        private val presidents: List<President>? = emptyList(),
        @SerializedName("vice_presidents")
        private val vicePresidents: List<VicePresident>? = emptyList()
) : Serializable {



    /**
     * Returns the first case-insensitive match, or null when the list is null or nothing matches.
     * An entry whose referenceName is null never matches.
     */
    fun findPresident(referenceName: String) : President? {
        return presidents?.find { referenceName.equals(it.referenceName, ignoreCase = true) }
    }
    fun findVicePresident(referenceName: String) : VicePresident? {
        return vicePresidents?.find { referenceName.equals(it.referenceName, ignoreCase = true) }
    }
}
