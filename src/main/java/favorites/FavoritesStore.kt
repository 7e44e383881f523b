package favorites

import android.content.Context
import app.candidate.Candidate
import app.candidate.Favorite
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The starred candidates, kept in shared preferences as JSON in the order they were added. A
 * candidate (name and party, ignoring case) is stored at most once; removing drops every entry for
 * that candidate.
 */
class FavoritesStore(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getFavorites(): List<Favorite> {
        val json = preferences.getString(KEY_FAVORITES, null) ?: return emptyList()
        val type = object : TypeToken<List<Favorite>>() {}.type
        return Gson().fromJson<List<Favorite>>(json, type) ?: emptyList()
    }

    /**
     * Favorites whose contest contains contest, ignoring case, leaving out those whose contest
     * also contains exclude.
     */
    fun getFavorites(contest: String, exclude: String? = null): List<Favorite> = getFavorites().filter {
        it.contest.contains(contest, true) && (exclude == null || !it.contest.contains(exclude, true))
    }

    /**
     * With localOnly, only the favorites starred from local results (selected); otherwise all.
     */
    fun getFavorites(localOnly: Boolean): List<Favorite> = getFavorites().filter { !localOnly || it.selected }

    fun isFavorite(candidate: Candidate): Boolean = getFavorites().any { it.candidate == candidate }
    fun contains(candidate: Candidate): Boolean = isFavorite(candidate)

    fun add(favorite: Favorite) {
        if (isFavorite(favorite.candidate)) return
        save(getFavorites() + favorite)
    }

    fun addFavorite(favorite: Favorite) = add(favorite)

    fun remove(favorite: Favorite) {
        save(getFavorites().filter { it.candidate != favorite.candidate })
    }

    fun removeFavorite(favorite: Favorite) = remove(favorite)

    private fun save(favorites: List<Favorite>) {
        preferences.edit().putString(KEY_FAVORITES, Gson().toJson(favorites)).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "eleksyon_favorites"
        private const val KEY_FAVORITES = "favorites"
    }
}
