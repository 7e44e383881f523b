/*
 * Adds a JSONObject lookup that returns null instead of throwing when the key is absent, holds
 * JSON null, or getString fails.
 */
package com.dailymotion.player.android.sdk.ads.utils

import org.json.JSONObject

internal fun JSONObject.getStringOrNull(name: String): String? {
    if (!has(name)) {
        return null
    }
    if (isNull(name)) {
        return null
    }
    return try {
        getString(name)
    } catch (e: Exception) {
        null
    }
}
