/*
 * Holds one contest's candidate results, computes vote percentages and ranks candidates. sort
 * orders by votes, splits equal-vote runs with CandidateSorter, orders each tied run by name and
 * assigns shared rank labels. trim keeps the top entries. Equality and hashing use only the
 * contest name, ignoring case.
 */
package com.valvotro.eleksyon2022.entities

import com.eldera.eleksyon.e25.search.entities.Candidate
import java.io.Serializable
import logging.Logger

data class LocalVoteResult(
    var candidates: List<Candidate> = emptyList(),
    var contest: String = ""
): Serializable{
    var sourceUrl:String?=null

    fun computePartyListVotePercentage(candidate:Candidate) : Float{
        // The sum over every candidate in this result is passed, together with true, to
        // getVotePercentage.
        var total:Long = 0
        this.candidates.forEach {
            total += it.votes
        }
        return candidate.getVotePercentage(total, true)
    }

    fun computeVotePercentage(candidate:Candidate, votes:Long):Float{
        return candidate.getVotePercentage(votes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalVoteResult
        if(!contest.equals(other.contest, true)) return false
        return true
    }

    override fun hashCode(): Int {//it is contest name, folded the same way equals compares it
        return contest.map { it.uppercaseChar().lowercaseChar() }.joinToString("").hashCode()
    }

    fun sort(): List<Candidate>{
        val sortedResult = mutableListOf<Candidate>()
        val candidates = ArrayList<Candidate>(this.candidates)
        val c = CandidateSorter.sortByVotes(candidates, 0)
        if(c.candidates.isNotEmpty()) {
            val sortedGroups: MutableList<SortGroup> = ArrayList<SortGroup>()
            // filterTieVotes removes from this copy, so the loop below ends once every run has
            // been taken.
            val listCandidates = ArrayList<Candidate>(c.candidates)
            //list is already sorted at this point.
            do {
                val candidatesPerTie = CandidateSorter.filterTieVotes(listCandidates)
                sortedGroups.add(candidatesPerTie)
            } while (listCandidates.isNotEmpty())

            sortedGroups.forEach {
                if (it.candidates.size > 1) {//avoid sorting here if there are no ties since it was already sorted by vote
                    val votes = it.candidates[0].votes   //this is the id which is actually the vote
                    it.candidates = CandidateSorter.sortByName(it.candidates, votes).candidates
                }
                Logger.debug(LocalVoteResult::class.java.name, "Tie group after sorting by name")
                it.candidates.forEach {
                    Logger.debug(LocalVoteResult::class.java.name, it.toString())
                }
            }

            //sortedGroups is already in vote order at this point.

            var label = 1
            sortedGroups.forEach {
                Logger.debug("sorted-candidate", it.id.toString())
                it.candidates.forEach {
                    Logger.debug("sorted-candidate", it.toString())
                    // Candidates already placed are skipped, so each appears once in the result.
                    if (!sortedResult.contains(it)) {
                        // This sets the label on the same Candidate object held by
                        // this.candidates, because the list copies share their elements.
                        it.label = label.toString()
                        sortedResult.add(it)
                    }
                }
                // The next label skips past tied places, so votes 50, 40, 40, 30 get labels 1, 2,
                // 2, 4.
                label = sortedResult.size + 1
            }
        }
        return sortedResult
    }

    /****
     *trim to specified limit
     * **/
    fun trim(limit:Int): LocalVoteResult{
        val sorted = sort()
        val tempCandidates:MutableList<Candidate> = mutableListOf()
        for (candidate in sorted) {
            tempCandidates.add(candidate)
            // A limit of zero or less still keeps the first candidate, because the check follows
            // the add.
            if(tempCandidates.size >= limit)
                break
        }
        // The candidates are replaced in place, and the same instance is returned.
        candidates = ArrayList(tempCandidates)
        return this
    }

    override fun toString(): String {
        return "LocalVoteResult(candidates=$candidates, contest='$contest', sourceUrl=$sourceUrl)"
    }


}
