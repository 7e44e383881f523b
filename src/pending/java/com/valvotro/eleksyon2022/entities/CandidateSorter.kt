/*
 * Groups and orders candidates. sortByVotes puts the highest votes first, filterTieVotes peels the
 * leading equal-vote run off a vote-sorted list, and sortByName orders a run case-insensitively.
 * Each result is wrapped in a SortGroup whose id is the caller's.
 */
package com.valvotro.eleksyon2022.entities

import com.eldera.eleksyon.e25.search.entities.Candidate
import logging.Logger

object CandidateSorter {
    /**
     * Removes the leading candidates that share the same vote count and returns them as a group.
     * @param sortedByVote - candidate list must already be sorted by votes-
     * **/
    fun filterTieVotes(sortedByVote:ArrayList<Candidate>): SortGroup {
        val c = SortGroup()
        // The group id is the leading vote count, so an empty list throws here and callers must
        // pass at least one candidate.
        c.id = sortedByVote[0].votes
        var matched:MutableList<Candidate>
        matched = ArrayList()
        do{
            // This removes from the caller's list, so repeated calls consume it run by run.
            val first = sortedByVote.removeAt(0)
            matched.add(first)
            try{
                val second = sortedByVote[0]
                if(first.votes == second.votes)
                    matched.add(second)
                else
                    break
            }catch (e:Exception){
                Logger.debug(CandidateSorter::class.java.name, e.message.orEmpty())
                break
            }
        }while (sortedByVote.isNotEmpty())
        c.candidates = matched
        return c
    }

    fun sortByName(candidates: List<Candidate>, index:Long): SortGroup{
        val collator = String.CASE_INSENSITIVE_ORDER
        val sorted = candidates.sortedWith({d, m ->
            collator.compare(d.name, m.name)
        })
        val c = SortGroup()
        c.candidates = sorted
        c.id = index
        return c
    }

    /**
     * sorts by votes, highest first
     * **/
    fun sortByVotes(candidates: List<Candidate>, index:Long): SortGroup{
        // The arguments are swapped so larger counts come first, e.g. 10, 40, 25 becomes 40, 25,
        // 10.
        val sorted = candidates.sortedWith({d, m ->
            compareValues(m.votes, d.votes)
        })
        val c = SortGroup()
        c.candidates = sorted
        c.id = index
        return c
    }
}
