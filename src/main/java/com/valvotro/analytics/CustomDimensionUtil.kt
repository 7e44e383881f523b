/*
 * Derives values for analytics custom dimensions. Audience interest comes from one of two places.
 * The first is a JSON lookup stored in shared preferences, searched by section and then by
 * subsection. The second, for tag keywords, is a fixed keyword-to-section table followed by a
 * section-to-interest rule. The object also reads the bundled lookup file from assets as text and
 * reformats publish date strings. Its public lookups return an empty string rather than null when
 * nothing matches.
 */
package com.valvotro.analytics

import android.annotation.SuppressLint
import android.content.Context
import app.dates.DateFormats as DateParser
import com.eldera.eleksyon.utilities.AppLog
import java.io.BufferedReader
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

object CustomDimensionUtil {

    /**
     * A null context gives "", and section "news" in any case gives "News" without reading
     * preferences. Otherwise the stored JSON must look like {"audience_interest": {"<section>":
     * [["<subsection>", "<interest>"], ...]}}. With rows [["tech","A"],["any","B"]] and subSec "
     * Tech ", the trimmed lowercase key "tech" matches the first row and returns "A". Missing
     * data, a missing section or any parse error gives "".
     */
    fun getAudienceInterestFromConfig(context: Context?, section: String, subSec: String): String {
        AppLog.log(this.javaClass.name, "getAudienceInterestFromConfig($context, $section, $subSec)")
        if (context == null) {
            return ""
        }
        if ("news".equals(section, ignoreCase = true)) {
            return "News"
        }
        val jsonString = context.getSharedPreferences("gno_v6_preferences", 0).getString("AUDIENCE_INTEREST_LOOKUP", null)
        try {
            jsonString?.let {
                val json = JSONObject(jsonString)
                // get throws when the key is absent, and the catch below turns that into "".
                val interestMapJson = json.get("audience_interest")
                if (interestMapJson is JSONObject) {
                    val interestMap = findInterestBySection(section, interestMapJson)
                    AppLog.log(this.javaClass.name, "Interest map: $interestMap")
                    val subSectionKey = subSec.lowercase().trim()
                    return interestMap?.let {
                        findInterestBySubSection(subSectionKey, it)
                    } ?: ""
                }
            }
        } catch (ex: Exception) {
            AppLog.log(this.javaClass.name, ex.message)
        }
        return ""
    }

    /**
     * Section keys are matched ignoring case, and the first matching key in iteration order wins.
     */
    private fun findInterestBySection(section: String, obj: JSONObject): JSONArray? {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (section.equals(key, ignoreCase = true)) {
                return obj.getJSONArray(key)
            }
        }
        return null
    }

    /**
     * Rows are scanned in order, and the first row whose key is "any" or equals the subsection
     * returns. Rows after an "any" row are therefore never reached. A row with fewer than two
     * entries throws, and the caller catches it.
     */
    private fun findInterestBySubSection(section: String, array: JSONArray): String {
        val max = array.length()
        for (i in 0 until max) {
            val keyValue = array.getJSONArray(i)
            val key = keyValue.getString(0)
            val value = keyValue.getString(1)
            if ("any".equals(key, ignoreCase = true)) {
                return value
            }
            if (key.equals(section, ignoreCase = true)) {
                return value
            }
        }
        return ""
    }

    fun getBalitambayanAudienceInterest(keyword: String): String {
        // For example, "btbchikamuna" gives "Celebrities", "btbbalita" gives "News", and an
        // unknown keyword gives "".
        val stringTranslate: String = translateBtbSectionToAudienceInterest(getBtbSection(keyword))
        return stringTranslate
    }

    fun getBtbSection(keyword: String): String {
        // Keys must match exactly, including case, and the map is rebuilt on each call.
        return mapOf(
            "btbchikamuna" to "Chika Muna",
            "btbbalita" to "Balita",
            "btbpromdi" to "Promdi",
            "btbumg" to "UMG!",
            "btbtalakayan" to "Talakayan",
            "btbpinoyabroad" to "Pinoy Abroad",
            "btbtrending" to "Trending"
        )[keyword] ?: ""
    }

    /**
     * Any non-empty section other than "Chika Muna" maps to "News".
     */
    private fun translateBtbSectionToAudienceInterest(section: String): String {
        if (section.isEmpty()) {
            return ""
        }
        if ("Chika Muna".equals(section, ignoreCase = true)) {
            return "Celebrities"
        }
        return "News"
    }

    /**
     * Reads the whole asset as text and closes the reader. A null context gives "", and a failure
     * to open the asset is not caught here.
     */
    fun readAudienceInterestLookupFromAsset(context: Context?): String {
        var json = ""
        context?.let {
            val input: InputStream = context.assets.open("audience_interest_lookup.json")
            json = input.bufferedReader().use(BufferedReader::readText)
            AppLog.log("readFromAsset", json)
        }
        return json
    }

    /**
     * Tries the 24-hour pattern first, and the 12-hour pattern with an AM/PM marker only when the
     * first gives null. It prints the result as full month name, two-digit day and year. A null or
     * unparsed string gives "n/a". An exception returns the input unchanged, or "0" when the input
     * is null.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(dateString: String?): String {
        try {
            var date: Date? = null
            dateString?.let {
                date = DateParser.parse("yyyy-MM-dd HH:mm:ss", it)
                if (date == null) {
                    date = DateParser.parse("yyyy-MM-dd hh:mm a", it)
                }
            }
            // SimpleDateFormat uses the default locale for the month name.
            val outputFormat = SimpleDateFormat("MMMM dd, yyyy")
            if (date != null) {
                return outputFormat.format(date)
            }
        } catch (ex: Exception) {
            AppLog.log(this.javaClass.name, ex.message)
            //  fallback
            return dateString ?: "0"
        }
        return "n/a"
    }

}
