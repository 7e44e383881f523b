package localsearch

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import search.result.TimedField

/**
 * The smart-search history: picked suggestions kept in shared preferences as JSON, newest first.
 * Picking the same suggestion again moves it to the top instead of adding a second entry.
 */
class LocalSearchDataStore(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun add(field: TimedField) {
        val entries = getAll().filter { it.data != field.data }.toMutableList()
        entries.add(0, field)
        preferences.edit().putString(KEY_ENTRIES, Gson().toJson(entries)).apply()
    }

    fun getAll(): List<TimedField> {
        val json = preferences.getString(KEY_ENTRIES, null) ?: return emptyList()
        val type = object : TypeToken<List<TimedField>>() {}.type
        return Gson().fromJson<List<TimedField>>(json, type).sortedByDescending { it.timestamp }
    }

    companion object {
        private const val PREFERENCES_NAME = "eleksyon_local_search"
        private const val KEY_ENTRIES = "entries"
    }
}
