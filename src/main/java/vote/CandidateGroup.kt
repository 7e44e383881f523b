/*
 * Holds a vote count and the candidates that share it, as built by VoteSorter.
 */
package vote

import app.candidate.Candidate

class CandidateGroup {
    var votes: Long = 0L
    var members: List<Candidate> = emptyList()
}
