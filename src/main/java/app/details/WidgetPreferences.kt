/*
 * Wraps one private shared preferences file, opened with mode 0, in key-based helpers that read or
 * write a boolean or string value; reads return false or null for a missing key.
 */
package app.details

import android.content.Context

object WidgetPreferences {
    const val PREFS_NAME = "gmsnewsWidget"
    const val KEY_CATEGORY = "category"
    const val KEY_GCM_REGISTRATION_SENT = "gcmRegistrationIdSent"

    fun getBoolean2(key: String?, context: Context) =
            context.getSharedPreferences(PREFS_NAME, 0).getBoolean(key, false)

    fun getString2(key: String?, context: Context) : String?{
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        return prefs.getString(key, null)
    }

    fun putBoolean(key: String?, context: Context, value: Boolean?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        val editor = prefs.edit()
        editor.putBoolean(key, value!!)
        // commit writes synchronously before returning, so the value is stored when this call
        // ends.
        editor.commit()
    }

    fun putString(key: String?, context: Context, value: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.commit()
    }
}
