/*
 * Holds one location's returns: the counts arrive as "done/total" strings, and result holds one
 * VoteResult per contest. Display helpers turn the '|'-separated location code and the timestamp
 * into labels. share splits the count strings and uses them to build a disclaimer popup. Contests
 * are removed from result as sections show them, so later calls see a shorter list.
 */
package app.candidate

import android.content.Context
import app.config.EndpointResolver
import app.dates.DateFormats
import app.imageloader.ElectionUiHelper
import com.eldera.eleksyon.utilities.AppLog
import java.io.Serializable
import java.text.DecimalFormat
import vote.VoteResult

data class LocalVotes(
    var election_returns_processed: String = "",
    var location_code: String = "",
    var processed_by: String = "",
    var result: List<VoteResult> = emptyList(),
    var result_as_of: String = "",
    var total_voters_processed: String = ""
) : Serializable {
    /**
     * Copied by applySelection into every contest and candidate; when it is null, candidates get
     * an empty string instead.
     */
    var filter: String? = null
    /**
     * Set as every candidate's photo by applySelection.
     */
    var selection: BulletText? = null

    val resultAlt: List<VoteResult> get() = result

    private fun toUpper(text: String) = text.uppercase()

    /**
     * Builds a new list of all entries not equal to the given one, so every equal copy is dropped,
     * and a missing match leaves an unchanged copy.
     */
    fun removeVoteResult(localVoteResult: VoteResult) {
        val processedVotes = mutableListOf<VoteResult>()
        for (voteResult in result)
            if (voteResult != localVoteResult) processedVotes.add(voteResult)
        result = ArrayList(processedVotes)
    }

    // A contest shown by one section is dropped, so the sections after it do not show it again.
    fun markShown(voteResult: VoteResult) = removeVoteResult(voteResult)
    fun markResultShown(voteResult: VoteResult) = removeVoteResult(voteResult)
    fun markRendered(voteResult: VoteResult) = removeVoteResult(voteResult)
    fun addResult(voteResult: VoteResult) = removeVoteResult(voteResult)
    fun select(voteResult: VoteResult) = removeVoteResult(voteResult)

    val locationLabel: String @JvmName("locationLabelValue") get() = getLocationLabel()
    val asOf: String @JvmName("asOfValue") get() = getAsOf()
    val VoteDate: String get() = getAsOfWithTime()
    val processedVoters: String @JvmName("processedVotersValue") get() = getProcessedVoters()
    val registeredVoters: String @JvmName("registeredVotersValue") get() = getRegisteredVoters()

    // location_code is a '|'-separated path; NCR locations omit the region part
    fun getLocationLabel(): String {
        val splitCode = location_code.split("|")
        return when {
            // Four parts such as "R|P|c|D" give "P, C, D". If either of the first two parts names
            // the capital region, the second part is dropped and the label is "C, D".
            splitCode.size == 4 -> {
                val province = splitCode[3]
                val city = toUpper(splitCode[2])
                if (!splitCode[0].contains("NATIONAL CAPITAL REGION") &&
                    !splitCode[0].contains("NCR") &&
                    !splitCode[1].contains("NATIONAL CAPITAL REGION") &&
                    !splitCode[1].contains("NCR"))
                    "${splitCode[1].trim()}, ${city.trim()}, ${province.trim()}"
                else
                    "${city.trim()}, ${province.trim()}"
            }
            // Three parts such as "R|D|c" give "D, C", or only "C" in the capital region.
            splitCode.size == 3 -> {
                val city = toUpper(splitCode[2])
                val district = splitCode[1]
                if (!splitCode[0].contains("NATIONAL CAPITAL REGION") &&
                    !splitCode[0].contains("NCR") &&
                    !splitCode[1].contains("NATIONAL CAPITAL REGION") &&
                    !splitCode[1].contains("NCR"))
                    "${district.trim()}, ${city.trim()}"
                else
                    city.trim()
            }
            // Two parts give the trimmed second part. In the capital region, a second part
            // containing "manila" in any case, such as "NCR|City of Manila", becomes "MANILA".
            splitCode.size == 2 -> {
                if (splitCode[0].contains("NATIONAL CAPITAL REGION") ||
                    splitCode[0].contains("NCR") ||
                    splitCode[1].contains("NATIONAL CAPITAL REGION") ||
                    splitCode[1].contains("NCR")) {
                    val city = splitCode[1].lowercase()
                    if (city.contains("manila")) {
                        return "MANILA"
                    }
                }
                splitCode[1].trim()
            }
            // An empty location_code also lands here, because split returns one empty part. Five
            // or more parts return the code unchanged.
            splitCode.size == 1 ->
                splitCode.first().trim()
            else ->
                location_code
        }
    }

    /**
     * The parsed time is shown on a 24-hour clock, so 19:05:00 stays 19:05:00, while
     * getAsOfWithTime shows 7:05:00 PM. A value that cannot be parsed is shown as received.
     */
    fun getAsOf(): String =
        try {
            val parsed = DateFormats.parse("yyyy/MM/dd HH:mm:ss", result_as_of)
            if (parsed != null)
                "As of ${DateFormats.format(parsed, "MMM d, yyyy H:mm:ss")}"
            else
                "As of $result_as_of"
        } catch (ex: Exception) {
            "As of $result_as_of"
        }

    fun getAsOfWithTime(): String =
        try {
            val parsed = DateFormats.parse("yyyy/MM/dd HH:mm:ss", result_as_of)
            if (parsed != null)
                "As of ${DateFormats.format(parsed, "MMM d, yyyy h:mm:ss aa")}"
            else
                "As of $result_as_of"
        } catch (ex: Exception) {
            "As of $result_as_of"
        }

    /**
     * For "850/1000" this gives "850" and getTotalVotes gives "1000"; a value without '/' makes
     * index [1] throw.
     */
    private fun getCountedVotes(): String {
        return election_returns_processed.split("/")[0]
    }

    private fun getTotalVotes(): String {
        return election_returns_processed.split("/")[1]
    }

    /**
     * total_voters_processed uses the same "processed/registered" layout and throws the same way
     * when '/' is missing.
     */
    fun getProcessedVoters(): String {
        return total_voters_processed.split("/")[0]
    }

    fun getRegisteredVoters(): String {
        return total_voters_processed.split("/")[1]
    }

    /**
     * Does nothing for a null context; any parse or index failure inside is logged, not thrown.
     */
    fun share(context: Context?) {
        if (context != null) {
            val decimalFormat = DecimalFormat("#.##")
            try {
                val processedRatio = getCountedVotes().toFloat()
                val totalRatio = getTotalVotes().toFloat()
                // Gives a ratio, not a percent: 850 of 1000 formats as "0.85", and a total that
                // truncates below 1 gives "0".
                val percentage = decimalFormat.format((if (totalRatio.toInt() > 0) processedRatio / totalRatio else 0.0f))
                val disclaimerText = EndpointResolver.config?.disclaimerLocal
                val disclaimerSourceText = EndpointResolver.config?.disclaimerSourceLocal
                val asOf = try {
                    val parsed = DateFormats.parse("yyyy/MM/dd HH:mm:ss", result_as_of)
                    if (parsed != null) DateFormats.format(parsed, "MMM dd, yyyy h:mm a") else result_as_of
                } catch (ex: Exception) {
                    result_as_of
                }
                ElectionUiHelper.createDisclaimerPopup(
                    context, true,
                    disclaimerText,
                    disclaimerSourceText,
                    asOf,
                    percentage,
                    getCountedVotes(),
                    getTotalVotes(),
                    getProcessedVoters(),
                    getRegisteredVoters(),
                    getLocationLabel()
                )
            } catch (ex: Exception) {
                AppLog.error(LocalVotes::class.java.name, ex.message ?: "")
            }
        }
    }

    /**
     * Has each remaining contest rank its candidates.
     */
    fun refreshAll() {
        for (voteResult in result)
            voteResult.rankCandidates()
    }

    fun applySelection() {
        for (voteResult in result) {
            voteResult.sourceUrl = filter
            for (candidate in voteResult.candidateList) {
                candidate.sourceUrl = filter ?: ""
                candidate.photo = selection
            }
        }
    }

    /**
     * Compares by equals across the contests in order and returns the first stored match, or null.
     */
    fun findCandidate(candidateToFind: Candidate): Candidate? {
        for (voteResult in result)
            for (candidate in voteResult.candidateList)
                if (candidate == candidateToFind) return candidate
        return null
    }

    /**
     * Uses shareOf from the first contest that holds an equal candidate, or returns 0.0f when none
     * does.
     */
    fun getShareOf(candidateToFind: Candidate): Float {
        for (voteResult in result)
            for (candidate in voteResult.candidateList)
                if (candidate == candidateToFind) return voteResult.shareOf(candidate)
        return 0.0f
    }

    /**
     * Prints only the contest list, leaving out the count and location fields.
     */
    override fun toString(): String = "LocalVotes(result=$result)"
}
