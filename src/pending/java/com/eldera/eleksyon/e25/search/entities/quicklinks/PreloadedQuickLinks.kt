/*
 * Filters a list of preloaded quick links by name substring or by whole region, ignoring case.
 */
package com.eldera.eleksyon.e25.search.entities.quicklinks

class PreloadedQuickLinks : ArrayList<PreloadedQuickLinksItem>() {
    fun findByName(name: String): List<PreloadedQuickLinksItem> {
        // A null display name never matches.
        return filter{ it.displayName?.contains(name, ignoreCase = true) ?: false }
    }

    fun findByRegion(region: String): List<PreloadedQuickLinksItem> {
        return filter{ it.region.equals(region, ignoreCase = true) }
    }
}
