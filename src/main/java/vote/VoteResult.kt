/*
 * Holds one contest's candidates and ranks them. Candidates are sorted by votes and split into
 * groups of equal votes, each tie group is sorted by name, and each candidate is given a rank
 * marker. Equality and hashing depend only on the contest name, ignoring case, so candidates and
 * sourceUrl play no part. keepTop reranks the candidates and then overwrites the candidate list in
 * place.
 */
package vote

import app.candidate.Candidate
import com.eldera.eleksyon.utilities.AppLog
import java.io.Serializable

data class VoteResult(
    var candidates: List<Candidate> = emptyList(),
    var contest: String = "",
) : Serializable {
    var sourceUrl: String? = null

    val contestName: String @JvmName("contestNameValue") get() = contest
    fun getContestName(): String = contest
    val candidateList: List<Candidate> @JvmName("candidateListValue") get() = candidates
    fun getCandidateList(): List<Candidate> = candidates
    fun shareOfTotal(candidate: Candidate, total: Long): Float = shareOf(candidate, total)

    /**
     * The total is summed as a Long over every current candidate, so it changes after keepTop
     * trims the list.
     */
    fun shareOf(candidate: Candidate): Float {
        val total = candidates.sumOf { it.votes.toLong() }
        return candidate.calculatePercentage(total, true)
    }

    fun shareOf(candidate: Candidate, total: Long): Float {
        return candidate.calculatePercentage(total)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VoteResult

        if (!contest.equals(other.contest, true)) return false

        return true
    }

    override fun hashCode(): Int {
        // Each character is case folded before it is folded into the hash, so names that are equal
        // ignoring case give the same hash, matching equals; for "Ab" the hash is 97, then
        // 31*97+98 = 3105.
        return contest.fold(0) { h, c -> 31 * h + c.uppercaseChar().lowercaseChar().code }
    }

    fun rankCandidates(): List<Candidate> {
        val ranked = ArrayList<Candidate>()
        // Rank by votes and tie-break by name
        val sortedByVotes = VoteSorter.sortByVotes(
            candidates = ArrayList(candidates),
            votes = 0L
        )
        if (sortedByVotes.members.isNotEmpty()) {
            val extractedGroups = ArrayList<CandidateGroup>()
            val remainingCandidates = ArrayList(sortedByVotes.members)
            // extractTopGroup removes each group's members from remainingCandidates, so the loop
            // ends once every candidate has been grouped.
            do {
                val extractedGroup: CandidateGroup =
                    VoteSorter.extractTopGroup(remainingCandidates)
                extractedGroups.add(extractedGroup)
            } while (remainingCandidates.isNotEmpty())
            for (extractedGroup in extractedGroups) {
                if (extractedGroup.members.size > 1) {
                    val nameSortedGroup =
                        VoteSorter.sortByName(extractedGroup.members, extractedGroup.members[0].votes.toLong())
                    extractedGroup.members = nameSortedGroup.members
                }
                AppLog.error(
                    VoteResult::class.java.name,
                    "Tie group after sorting by name"
                )
                for (candidate in extractedGroup.members) {
                    AppLog.error(
                        VoteResult::class.java.name,
                        candidate.toString()
                    )
                }
            }
            var marker: Int
            marker = 1
            for (extractedGroup in extractedGroups) {
                AppLog.error("sorted-candidate", extractedGroup.votes.toString())
                for (candidate in extractedGroup.members) {
                    AppLog.error("sorted-candidate", candidate.toString())
                    // A candidate that has already been placed is skipped, so it keeps only its
                    // first marker.
                    if (!ranked.contains(candidate)) {
                        candidate.marker = marker.toString()
                        ranked.add(candidate)
                    }
                }
                // Markers follow competition ranking: votes of 10, 10 and 7 give markers 1, 1 and
                // 3.
                marker = ranked.size + 1
            }
        }
        return ranked
    }

    fun keepTop(count: Int): VoteResult {
        val sorted = this.rankCandidates()
        val newList = ArrayList<Candidate>()
        for (i in sorted.indices) {
            newList.add(sorted[i])
            // The size check comes after the add, so a count of zero or less still keeps one
            // candidate when any exist.
            if (newList.size >= count)break
        }
        // Replaces the list with the ranked candidates, so later calls see the trimmed list and
        // its markers.
        candidates = ArrayList(newList)
        return this
    }


    override fun toString(): String {
        return "LocalVoteResult(candidates=$candidates, contest='$contest', sourceUrl=$sourceUrl)"
    }


}
