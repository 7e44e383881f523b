package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseFunctions
import app.gallery.Favorites

/** The saved bookmarks, read from the favorites table when the view model is made. */
class BookmarkViewModel : ViewModel() {

    val bookmarks = MutableLiveData<BookmarksState>()

    init {
        load()
    }

    fun load() {
        bookmarks.value = try {
            BookmarksState(Bookmarks(DatabaseFunctions.getFavorites()))
        } catch (e: Exception) {
            BookmarksState(null, e)
        }
    }
}

/** On failure, success is null and error holds the cause. */
data class BookmarksState(val success: Bookmarks?, val error: Throwable? = null)

data class Bookmarks(val items: List<Favorites> = listOf())
