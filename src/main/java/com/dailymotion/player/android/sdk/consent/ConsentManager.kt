package com.dailymotion.player.android.sdk.consent

import android.content.Context
import com.dailymotion.player.android.sdk.logInfo

/**
 * Loads the IAB TCF consent string that a consent tool saved in the app's default preferences.
 */
internal class ConsentManager(private val debugTag: String) {
    var consentString: String? = null
        private set

    fun loadConsentString(context: Context) {
        consentString = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getString("IABTCF_TCString", null)
        logInfo("[$debugTag] Consent string loaded? ${consentString != null}")
    }
}
