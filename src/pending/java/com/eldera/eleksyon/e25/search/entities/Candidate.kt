/*
 * Models one candidate's name, party and vote count, with helpers for a percentage share, grouped
 * vote text and the party detail after a pipe. Equality and hashing ignore both case and votes, so
 * two tallies of the same candidate match in sets and maps.
 */
package com.eldera.eleksyon.e25.search.entities

import java.io.Serializable
import java.text.DecimalFormat

import com.google.gson.annotations.SerializedName

import util.Logger

class Candidate(
        val name: String = "",
        val party: String = "",
        val votes: Int = 0)
    : Serializable {

    var label: String = "-"
    val location: Location? = null
    @SerializedName("source_url") private val sourceUrl: String = ""

    /**
     * A total of zero or less gives 0f. For example, 3 votes out of 1000 gives 0.3, which toInt
     * truncates to 0, so 1f is returned.
     */
    fun getVotePercentage(totalVotesCasted:Long, forceRealValue:Boolean = false): Float {
        if (totalVotesCasted > 0) {
            try {
                val votePercentage = (votes.toFloat() / totalVotesCasted) * 100

                // a candidate with votes never shows 0% unless the real value is asked for
                return if (!forceRealValue && votePercentage.toInt() <= 0 && votes > 0) {
                    1f
                } else {
                    votePercentage
                }
            } catch (e: Exception) {
                Logger.log(Candidate::class.java.name, e?.message ?: "")
            }
        }
        return 0f
    }

    fun getFormattedVotes(): String {
        val formatter = DecimalFormat("#,###")
        return formatter.format(votes)
    }

    fun getPartyDetail(): String {
        // For "ABC|Alliance" this returns "Alliance"; if there is no pipe, it returns an empty
        // string.
        val partyDetail = party.split("|")
        return if (partyDetail.size > 1) partyDetail[1] else ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as Candidate

        if (!this.name.equals(other.name, true)) {
            return false
        }
        if (!this.party.equals(other.party, true)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Maps each char to upper case and then lower case, the same test equals(ignoreCase =
        // true) uses, so candidates that are equal get equal hashes.
        var result = name.map { Character.toLowerCase(Character.toUpperCase(it)) }.hashCode()
        result = 31 * result + party.map { Character.toLowerCase(Character.toUpperCase(it)) }.hashCode()
        return result
    }

    override fun toString(): String {
        return name + " | " + party + " | " + votes
    }
}
