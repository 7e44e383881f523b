/*
 * Resolves analytics labels for content: fixed keyword-to-label and label-to-category maps, plus
 * lookups in a JSON document kept in shared preferences. That document holds an
 * "audience_interest" object whose keys are section names and whose values are arrays of [keyword,
 * label] pairs. getAudienceInterest finds the section's array with findInterestArray, then picks a
 * label with findInterestLabel. A date formatter and an asset reader are also included.
 */
package analytics2

import android.annotation.SuppressLint
import android.content.Context
import com.eldera.eleksyon.utilities.AppLog
import com.eldera.eleksyon.utilities.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object AudienceInterest {
    /**
     * The map is rebuilt on every call, and any keyword not in it yields an empty string.
     */
    fun getKeywordLabel(keyword: String): String {
        val list: Map<String,String> = mapOf(
            "btbchikamuna" to "Chika Muna",
            "btbbalita" to "Balita",
            "btbpromdi" to "Promdi",
            "btbumg" to "UMG!",
            "btbtalakayan" to "Talakayan",
            "btbpinoyabroad" to "Pinoy Abroad",
            "btbtrending" to "Trending"
            )

        return list[keyword] ?: ""
    }

    /**
     * An unmapped keyword gives an empty label, so toCategory returns "" rather than falling
     * through to "News".
     */
    fun getCategoryForKeyword(keyword: String): String {
        return toCategory(getKeywordLabel(keyword))
    }

    /**
     * Keys are compared case-insensitively, so a section "News" matches a key "news"; the first
     * matching key wins, and null means no match.
     */
    fun findInterestArray(cat: String, data: JSONObject) : JSONArray? {
        for (p in data.keys()) {
            val key = p as String
            if (cat.equals(key, ignoreCase = true)) {
                return data.getJSONArray(key)
            }
        }
        return null
    }

    /**
     * Tuples are checked in array order and the first hit wins, so an "any" entry placed before an
     * exact keyword shadows it; an empty array returns "".
     */
    fun findInterestLabel(keyword: String, data: JSONArray) : String {
        val len = data.length() - 1
        for (i in 0..len) {
            val tuple: JSONArray = data.getJSONArray(i)
            val k : String = tuple.getString(0)
            val v : String = tuple.getString(1)

            // An "any" entry matches every keyword
            if ("any".equals(k, ignoreCase = true)) {
                return v
            } else if (k.equals(keyword, ignoreCase = true)) {
                return v
            }
        }
        return ""
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: String?): String {
        try {
            var dt: Date? = null
            if (date != null) {
                dt = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", date)
                if (dt == null) {
                    dt = DateUtils.parseDate("yyyy-MM-dd hh:mm a", date)?:dt
                }
            }

            val format = SimpleDateFormat("MMMM dd, yyyy")
            // The inner return exits with "n/a" when no date was parsed.
            return format.format(dt?:return "n/a")?: "n/a"
        }catch (e: Exception) {
            AppLog.error(AudienceInterest::class.java.name, e.message)
            return date?: "0"
        }
    }

    fun toCategory(category: String): String {
        if (category.isEmpty()) return ""
        // Only this label (in any case) maps to "Celebrities"; every other non-empty label maps to
        // "News".
        return if ("Chika Muna".equals(category, ignoreCase = true)) {
            "Celebrities"
        } else {
            "News"
        }
    }

    /**
     * A null context returns an empty string; otherwise the whole asset is read and the reader is
     * closed by use.
     */
    fun readAudienceLookup(context: Context?) : String {
        var fileContent: String = ""
        context?.let {
            fileContent = it.assets.open("audience_interest_lookup.json")
                .bufferedReader().use { it2 ->
                    it2.readText()
                }
            AppLog.debug("readFromAsset", fileContent)
        }
        return fileContent
    }

    fun getAudienceInterest(context: Context?, section: String, subSec: String): String{
        AppLog.error(AudienceInterest::class.java.name, "getAudienceInterestFromConfig($context, $section, $subSec)")
        if (context == null) return ""
        // A "news" section skips the lookup entirely, whatever the stored data holds.
        if (section.equals("news", ignoreCase = true)) return "News"

        val pref = context
            .getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)

        val data = pref.getString("AUDIENCE_INTEREST_LOOKUP", null)
        if (data != null) {
            try {
                val dataObj = JSONObject(data)
                // A missing key throws and is caught below; a value that is not an object falls
                // through to "".
                val audInt = dataObj.get("audience_interest")
                if (audInt is JSONObject) {
                    val details = findInterestArray(section, audInt)
                    AppLog.debug(AudienceInterest::class.java.name, "Interest map: $details")
                    // The keyword is lowercased and trimmed before matching.
                    val detailsKeyword: String = subSec.lowercase(Locale.ROOT).trim()
                    details?.let {
                        return findInterestLabel(detailsKeyword, it)
                    }
                }
            } catch (e: Exception) {
                AppLog.error(AudienceInterest::class.java.name, e.message)
            }
        }
        return ""
    }
}
