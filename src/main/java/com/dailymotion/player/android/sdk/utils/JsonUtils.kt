package com.dailymotion.player.android.sdk.utils

import org.json.JSONObject

/**
 * Extension of JSONObject that retrieves a string definition of a key if it exists in the JSON
 * object and if its value is not "null".
 *
 * @param name The key we want to retrieve a String value associated with it.
 *
 * @return A string definition associated with the provided [name] string, or `null` if no value
 *  is associated to the provided [name] - or its value is `null`.
 */
internal fun JSONObject.optStringOrNull(name: String): String? {
    // A missing key and a key whose value is JSON null both give null, so callers cannot tell the
    // two apart.
    if (!has(name)) {
        // No value with this key
        return null
    }

    if (isNull(name)) {
        // This key is explicitly associated to `null` in the JSON object. We treat this as the
        // key is not even present in the object
        return null
    }

    // Check if we try to retrieve a string
    return try {
        // Any exception from the lookup becomes null instead of reaching the caller.
        getString(name)
    } catch (e : Exception) {
        // This key is associated with a value of the wrong type
        null
    }
}

internal object JsonUtils {
    fun optStringOrNull(name: String, json: JSONObject): String? = json.optStringOrNull(name)
}
