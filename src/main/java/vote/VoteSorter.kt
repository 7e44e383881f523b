/*
 * Sorts candidates by vote count or by name and wraps the result in a CandidateGroup that carries
 * a given vote total. VoteResult sorts by votes first and then calls extractTopGroup repeatedly to
 * take groups of equal votes off the front of the list. It then reorders each group by name.
 */
package vote

import app.candidate.Candidate
import com.eldera.eleksyon.utilities.AppLog

object VoteSorter {
    private class NameComparator(private val comparator: Comparator<String>) :
        Comparator<Candidate> {
        override fun compare(o1: Candidate, o2: Candidate): Int {
            return comparator.compare(o1.name, o2.name)
        }
    }

    private class VoteComparator : Comparator<Candidate> {
        override fun compare(o1: Candidate, o2: Candidate): Int {
            // The arguments are swapped so that higher vote counts come first.
            return compareValues(
                o2.votes,
                o1.votes
            )
        }
    }

    /**
     * The votes argument is stored as given and is not computed from the members.
     */
    fun sortByName(candidates: List<Candidate>, votes: Long): CandidateGroup {
        val sortedCandidates =
            candidates.sortedWith(
                NameComparator(
                    String.CASE_INSENSITIVE_ORDER
                )
            )
        return CandidateGroup().apply {
            this.votes = votes
            this.members = sortedCandidates
        }
    }


    fun sortByVotes(candidates: List<Candidate>, votes: Long): CandidateGroup {
        val sortedCandidates =
            candidates.sortedWith(VoteComparator())

        return CandidateGroup().apply {
            this.votes = votes
            this.members = sortedCandidates
        }
    }


    // Removes the leading candidates sharing the top vote count and returns them as a group
    fun extractTopGroup(sortedByVote: ArrayList<Candidate>): CandidateGroup {
        val group = CandidateGroup()
        // The list must be non-empty and sorted with the highest votes first, and it is shrunk in
        // place as candidates are removed.
        group.votes = sortedByVote[0].votes.toLong()
        val extracted = ArrayList<Candidate>()
        do {
            val next = sortedByVote.removeAt(0)
            extracted.add(next)
            try {
                if (next.votes == sortedByVote[0].votes) {
                    extracted.add(sortedByVote[0])
                } else {
                    break
                }
            } catch (ex: Exception) {
                AppLog.error(
                    VoteSorter::class.java.name, ex.message ?: ""
                )
                break
            }
        } while (sortedByVote.isNotEmpty())
        group.members = extracted

        return group

    }
}
