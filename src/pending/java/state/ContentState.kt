/*
 * A State made of a page's source, an optional label and a kind.
 */
package state

import page.PageKind
import page.PageSource

data class ContentState(
    val origin: PageSource,
    val label: String?,
    val kind: PageKind
) : State()
