/*
 * Turns a search text and size into the query string appended to the search URL. buildParams packs
 * the input and size into a JSONObject; buildQuery reads them back through getOrDefault, fills
 * absent keys from SearchParams or the constants, and for compound searches expands each
 * space-separated term into exact, prefix and fuzzy alternatives. encodeQuery percent-encodes the
 * text beforehand so terms are separated by "%20".
 */
package app.election.fetch

import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale
import app.candidate.SearchParams

object SearchEngineUtils {
    const val KEY_INPUT_STRING = "INPUT_STRING"
    const val KEY_SIZE = "SIZE"
    const val KEY_IS_COMPOUND_SEARCH = "IS_COMPOUND_SEARCH"
    const val KEY_FUZZY_LEVEL = "FUZZY_LEVEL"
    const val KEY_ADDITIONAL_PARAMS = "additionalParams"

    const val DEFAULT_SIZE = 10
    const val DEFAULT_IS_COMPOUND_SEARCH = true
    const val DEFAULT_FUZZY_LEVEL = 1
    const val DEFAULT_ADDITIONAL_PARAMS = "&expr.prio=_score*p&sort=prio%20desc&return=name,location,url"

    fun buildParams(input: String?, size: Int): JSONObject {
        val params = JSONObject()
        try {
            // org.json removes the key when input is null, so buildQuery then finds no
            // INPUT_STRING and returns "".
            params.put(KEY_INPUT_STRING, input)
            params.put(KEY_SIZE, size)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    fun buildQuery(paramsContent: JSONObject, params: SearchParams? = null): String {
        var query = getOrDefault(paramsContent, KEY_INPUT_STRING, "") as String
        if (query == "") return ""

        query = query.lowercase(Locale.getDefault())

        // buildParams always stores SIZE, so the SearchParams and DEFAULT_SIZE fallbacks here
        // apply only to objects built elsewhere; the other three keys are never set by
        // buildParams, so for its output they come from params or the defaults.
        val size = getOrDefault(paramsContent, KEY_SIZE, params?.sizeValue ?: DEFAULT_SIZE) as Int
        val isCompoundSearch =
            getOrDefault(paramsContent, KEY_IS_COMPOUND_SEARCH, params?.isCompoundedValue ?: DEFAULT_IS_COMPOUND_SEARCH) as Boolean
        val fuzzyLevel = getOrDefault(paramsContent, KEY_FUZZY_LEVEL, params?.fuzzyValue ?: DEFAULT_FUZZY_LEVEL) as Int
        val additionalParams = getOrDefault(paramsContent, KEY_ADDITIONAL_PARAMS, params?.dataValue ?: DEFAULT_ADDITIONAL_PARAMS) as String

        if (isCompoundSearch) {
            // Each term matches exactly, by prefix or fuzzily; terms are joined with an encoded "+"
            val temp = query.split("%20").toTypedArray()
            query = if (temp.size > 1) "%27$query%27%7C" else ""
            for (i in temp.indices) {
                if (temp[i].isEmpty()) continue
                query += temp[i] + "%7C" + temp[i] + "*%7C" + temp[i] + "~" + fuzzyLevel
                if (i + 1 <= temp.size) {
                    // The separator is added only if a non-empty term still follows, so pieces
                    // left empty by repeated spaces add no trailing or doubled "%2B".
                    if (temp.drop(i + 1).any { it.isNotEmpty() }) query += "%2B"
                }
            }
        }

        return "?q=$query&size=$size$additionalParams"
    }

    /**
     * Returns the stored value when the key exists, else the default; a JSONException yields "",
     * which the casts in buildQuery accept only for the String keys.
     */
    private fun getOrDefault(json: JSONObject, key: String, defaultValue: Any?): Any? {
        var value = defaultValue
        try {
            if (json.has(key)) {
                value = json.get(key)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            value = ""
        }
        return value
    }
    fun encodeQuery(input: String?): String {
        val encoded = URLEncoder.encode(input, "utf-8")
        // URLEncoder writes spaces as "+", which become "%20" here so buildQuery can split terms
        // on "%20"; e.g. "a b" becomes "a%20b".
        return encoded.replace("+", "%20")
    }
}
