/*
 * Searches a list of quick link items by display-name substring or exact region, both
 * case-insensitive.
 */
package app.quicklinks

class QuickLinkList : ArrayList<QuickLinkItem>() {

    fun findByName(name: String): List<QuickLinkItem> = filter {
        it.displayName?.contains(name, ignoreCase = true) == true
    }

    fun findByRegion(region: String): List<QuickLinkItem> = filter {
        it.region.equals(region, ignoreCase = true)
    }
}
