/*
 * Two row kinds for an update list: a header title or one update event.
 */
package app.selritia

import com.eldera.selritia.SelriTiaUpdateItem

sealed class SelriTiaListItem {

    data class Header(
        val title: String
    ) : SelriTiaListItem()


    data class Event(
        val item: SelriTiaUpdateItem
    ) : SelriTiaListItem()
}
