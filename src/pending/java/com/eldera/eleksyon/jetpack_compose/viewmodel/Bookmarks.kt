/*
 * Serializable holder for a list of bookmarks, empty by default.
 */
package com.eldera.eleksyon.jetpack_compose.viewmodel

import java.io.Serializable
import bookmark.Bookmark

data class Bookmarks(val items: List<Bookmark> = listOf()) : Serializable
