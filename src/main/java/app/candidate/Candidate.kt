/*
 * Candidate models one candidate's name, party and vote tally; it is Serializable, and Gson maps
 * sourceUrl to "source_url". Equality and hashing ignore letter case and ignore votes, so two
 * objects that differ only in vote count are equal. The helper methods derive views of the votes
 * and the party string: a percentage of a total, a grouped vote count, and the display part of the
 * party.
 */
package app.candidate

import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DecimalFormat

class Candidate(
    name: String = "",
    party: String = "",
    votes: Int = 0
) : Serializable
{
    var name = ""
    var party = ""
    var votes = 0
    var marker = "-"

    @SerializedName("source_url")
    var sourceUrl = ""

    var photo: BulletText? = null

    var voteCount: Int get() = votes; set(value) { votes = value }

    // The constructor parameters are not properties, so they are copied into the mutable fields
    // here.
    init {
        this.name = name
        this.party = party
        this.votes = votes
    }

    operator fun component1(): String = name

    operator fun component2(): String = party

    operator fun component3(): Int = votes

    // A total of zero or less returns 0. Example: 3 votes of 1000 gives 0.3; with roundUp false
    // this is lifted to 1.0, and with roundUp true 0.3 is returned.
    fun calculatePercentage(total: Long, roundUp: Boolean = false) : Float {
        if(total <= 0)
            return 0.0f

        val percentage: Float
        try {
            val votes: Int = this.votes
            percentage = ((votes.toFloat() / total) * 100)
            if (!roundUp && percentage.toInt() <= 0 && votes > 0) {
                return 1.0f
            }
            return percentage
        } catch (e: Exception) {
            AppLog.error(Candidate::class.java.name, e.message ?: "")
            return 0.0f
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (javaClass != other?.javaClass)
            return false

        other as Candidate
        if (!name.equals(other.name,true))
            return false

        if (!party.equals(other.party,true))
            return false

        return true
    }

    fun copy(name: String = this.name,
             party: String = this.party,
             votes: Int = this.votes): Candidate {
        return Candidate(name, party, votes)
    }

    fun formatVotes() : String {
        // Groups thousands by the default locale, for example 1234567 becomes "1,234,567" in a
        // US-style locale.
        return DecimalFormat("#,###").format(votes)
    }

    override fun hashCode(): Int {
        var result = caseInsensitiveHash(name)
        result = 31 * result + caseInsensitiveHash(party)
        return result
    }

    private fun caseInsensitiveHash(s: String): Int {
        var h = 0
        // This folds case the same way equals(ignoreCase) compares characters, which keeps
        // hashCode consistent with equals.
        for (c in s) h = 31 * h + Character.toLowerCase(Character.toUpperCase(c)).code
        return h
    }

    // For "X|Alpha" the result is "Alpha", for "a|b|c" it is "b", and a party without "|" gives
    // "".
    fun getPartyDisplayName() : String {
        val parts = party.split("|")
        return if (parts.size > 1) {
            parts[1]
        } else {
            ""
        }
    }

    override fun toString(): String {
        return "$name | $party | $votes"
    }
}
