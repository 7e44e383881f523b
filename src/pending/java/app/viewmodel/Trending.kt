package app.viewmodel

import app.content.ContentDeclaration
import java.io.Serializable

/**
 * Items default to an empty list rather than null.
 */
data class Trending(val items : List<ContentDeclaration> = ArrayList()) : Serializable {
    /** The name the trending grid reads the items by. */
    val values: List<ContentDeclaration> get() = items
}
