/*
 * Holds one location's local election results together with its processed-returns and voter
 * counts, and turns them into display text. Several strings are stored as "dividend/divisor" pairs
 * that the getter pairs split on the slash. location_code is a "|"-separated path that
 * formatLocationCode shortens for display. applySourceUrlToAllLocalVoteResults pushes sourceUrl
 * and location down to each result and candidate, candidate lookups scan result in order, and
 * showDisclaimer gathers the ratio, date, counts and location label into one DisclaimerHelper
 * call.
 */
package com.eldera.eleksyon.e25.search.entities

import android.content.Context
import com.valvotro.eleksyon2022.entities.LocalVoteResult
import dateformat.DateFormatter
import disclaimer.DisclaimerHelper
import electionconfig.ElectionConfigStore
import com.eldera.eleksyon.utilities.AppLog as DebugLogger
import java.io.Serializable
import java.text.DecimalFormat
import java.text.Format

data class LocalVotes(
    var election_returns_processed: String = "",
    var location_code: String = "",
    var processed_by: String = "",
    var result: List<LocalVoteResult> = emptyList(),
    var result_as_of: String = "",
    var total_voters_processed: String = ""
) : Serializable {
    /**
     * Because these are declared in the body, location and sourceUrl are left out of the data
     * class equals, hashCode, copy and componentN functions.
     */
    var location: Location? = null
    var sourceUrl: String? = null

    private fun getEleksyonReturnsProcessedDividend(): String {
        return election_returns_processed.split("/")[0]
    }

    private fun getEleksyonReturnsProcessedDivisor(): String {
        // Throws IndexOutOfBoundsException when the string has no slash; showDisclaimer catches
        // this.
        return election_returns_processed.split("/")[1]
    }

    private fun removeCityOf(str: String): String {
        // Returns the whole string uppercased; for example, "Laoag City" becomes "LAOAG CITY".
        return str.uppercase()
    }

    fun applySourceUrlToAllLocalVoteResults() {
        for (localVoteResult in result) {
            localVoteResult.sourceUrl = sourceUrl
            for (candidate in localVoteResult.candidates) {
                // Candidates get an empty string when sourceUrl is null, while each result takes
                // the null as is.
                candidate.sourceUrl = sourceUrl ?: ""
                candidate.location = location
            }
        }
    }

    /**
     * The first candidate equal to the given one decides which result computes the percentage; the
     * method returns 0 when no result holds it.
     */
    fun computePartyListVotePercentage(candidateToFind: Candidate): Float {
        for (localVoteResult in result) {
            for (candidate in localVoteResult.candidates) {
                if (candidate == candidateToFind) {
                    return localVoteResult.computePartyListVotePercentage(candidate)
                }
            }
        }
        return 0.0f
    }

    fun findCandidate(candidateToFind: Candidate): Candidate? {
        for (localVoteResult in result) {
            for (candidate in localVoteResult.candidates) {
                if (candidate == candidateToFind) {
                    return candidate
                }
            }
        }
        return null
    }

    /**
     * Example: "REGION I|ILOCOS NORTE|Laoag City" gives "ILOCOS NORTE, LAOAG CITY". When NCR or
     * NATIONAL CAPITAL REGION appears (case-sensitive) in either of the first two parts, the
     * province is dropped. Any count of parts other than one to four returns location_code
     * unchanged.
     */
    fun formatLocationCode(): String {
        val parts = location_code.split("|")
        when (parts.size) {
            1 -> return parts[0].trim()
            2 -> {
                // With two parts, an NCR area whose second part mentions manila in any case
                // becomes "MANILA"; otherwise the second part is returned trimmed.
                if (parts[0].contains("NATIONAL CAPITAL REGION") || parts[0].contains("NCR") || parts[1].contains("NATIONAL CAPITAL REGION") || parts[1].contains("NCR")) {
                    val lowerCase = parts[1].lowercase()
                    if (lowerCase.contains("manila")) {
                        return "MANILA"
                    }
                }
                return parts[1].trim()
            }
            3 -> {
                val city = parts[2]
                val province = parts[1]
                val upperCity = removeCityOf(city)
                if (!parts[0].contains("NATIONAL CAPITAL REGION") && !parts[0].contains("NCR") && !parts[1].contains("NATIONAL CAPITAL REGION") && !parts[1].contains("NCR")) {
                    return province.trim() + ", " + upperCity.trim()
                }
                return upperCity.trim()
            }
            4 -> {
                val barangay = parts[3]
                val upperCity = removeCityOf(parts[2])
                if (!parts[0].contains("NATIONAL CAPITAL REGION") && !parts[0].contains("NCR") && !parts[1].contains("NATIONAL CAPITAL REGION") && !parts[1].contains("NCR")) {
                    return parts[1].trim() + ", " + upperCity.trim() + ", " + barangay.trim()
                }
                return upperCity.trim() + ", " + barangay.trim()
            }
            else -> return location_code
        }
    }

    fun formatResultAsOfDate(): String {
        return try {
            // A null parse or any thrown exception falls back to the raw result_as_of text after
            // "As of ".
            val parse = DateFormatter.parse("yyyy/MM/dd HH:mm:ss", result_as_of)
            if (parse != null) {
                "As of " + DateFormatter.format(parse, "MMM d, yyyy H:mm:ss")
            } else {
                "As of $result_as_of"
            }
        } catch (e: Exception) {
            "As of $result_as_of"
        }
    }

    /**
     * Uses the same parsing and fallback as formatResultAsOfDate; only the output pattern differs,
     * using h with an aa marker.
     */
    fun formatResultAsOfDateVotesIn(): String {
        return try {
            val parse = DateFormatter.parse("yyyy/MM/dd HH:mm:ss", result_as_of)
            if (parse != null) {
                "As of " + DateFormatter.format(parse, "MMM d, yyyy h:mm:ss aa")
            } else {
                "As of $result_as_of"
            }
        } catch (e: Exception) {
            "As of $result_as_of"
        }
    }

    fun getTotalVotersProcessedDividend(): String {
        return total_voters_processed.split("/")[0]
    }

    fun getTotalVotersProcessedDivisor(): String {
        // Like the returns divisor, this throws IndexOutOfBoundsException when
        // total_voters_processed has no slash.
        return total_voters_processed.split("/")[1]
    }

    /**
     * Every entry equal to the given one is dropped, not just the first. result is replaced with a
     * new list rather than changed in place.
     */
    fun removeContest(localVoteResult: LocalVoteResult) {
        val remaining = ArrayList<LocalVoteResult>()
        for (localVoteResult2 in result) {
            if (localVoteResult2 != localVoteResult) {
                remaining.add(localVoteResult2)
            }
        }
        result = ArrayList(remaining)
    }

    fun sort() {
        for (localVoteResult in result) {
            // Each contest sorts its own contents; the order of the contests in result stays the
            // same.
            localVoteResult.sort()
        }
    }

    override fun toString(): String {
        return "LocalVotes(result=$result)"
    }

    /**
     * Does nothing when no context is given.
     */
    fun showDisclaimer(context: Context?) {
        if (context != null) {
            val decimalFormat: Format = DecimalFormat("#.##")
            try {
                val parseFloat = getEleksyonReturnsProcessedDividend().toFloat()
                val parseFloat2 = getEleksyonReturnsProcessedDivisor().toFloat()
                // Example: "150/300" yields 0.5, formatted as "0.5". A divisor below 1, such as
                // "0.5", truncates to 0 and yields "0".
                val format = decimalFormat.format(if (parseFloat2.toInt() > 0) parseFloat / parseFloat2 else 0.0f)
                val electionConfigStore = ElectionConfigStore
                val disclaimerLocal = electionConfigStore.getConfig()?.disclaimerLocal
                val disclaimerSourceLocal = electionConfigStore.getConfig()?.disclaimerSourceLocal
                var str = result_as_of
                // A date that cannot be parsed keeps the raw text, so only the ratio and pair
                // parsing can stop the disclaimer.
                try {
                    val parse = DateFormatter.parse("yyyy/MM/dd HH:mm:ss", str)
                    if (parse != null) {
                        str = DateFormatter.format(parse, "MMM dd, yyyy h:mm a")
                    }
                } catch (e: Exception) {
                    str = result_as_of
                }
                DisclaimerHelper.show(context, true, disclaimerLocal, disclaimerSourceLocal, str, format, getEleksyonReturnsProcessedDividend(), getEleksyonReturnsProcessedDivisor(), getTotalVotersProcessedDividend(), getTotalVotersProcessedDivisor(), formatLocationCode())
            } catch (e: Exception) {
                val name = LocalVotes::class.java.name
                val message = e.message
                DebugLogger.logError(name, message ?: "")
            }
        }
    }
}
