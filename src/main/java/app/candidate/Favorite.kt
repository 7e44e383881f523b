/*
 * Records a candidate saved for a contest and endpoint. Its creation timestamp alone decides
 * equality and hashing, and toString is Gson JSON that leaves out the @Transient UI flags.
 */
package app.candidate

import com.google.gson.Gson

data class Favorite(
    val candidate: Candidate,
    var contest: String,
    var end_point: String,
    val timestamp: Long = System.currentTimeMillis(),
    var selected: Boolean = true) {
    /**
     * Gson skips transient fields, so rating and the flags below never appear in toJson2 output.
     */
    @Transient
    var rating: Float = 0.0f
    @Transient
    var isPinned: Boolean = false
    @Transient
    var isHidden = false
    @Transient
    var isShared: Boolean = false
    @Transient
    var isSynced: Boolean = false

    var isSelectedAlt: Boolean get() = selected; set(value) { selected = value }
    val candidateAlt: Candidate @JvmName("candidateAltValue") get() = candidate
    fun getCandidateAlt(): Candidate = candidate
    val contestAlt: String get() = contest
    val endPointAlt: String @JvmName("endPointAltValue") get() = end_point
    fun getEndPointAlt(): String = end_point
    var level: String get() = end_point; set(value) { end_point = value }


    fun toJson2() : String {
        return Gson().toJson(this)
    }

    override fun toString() = toJson2()

    /**
     * Rebuilds favorite, which is this by default, around the new candidate. isPinned and rating
     * carry over, while isHidden, isShared and isSynced start again as false.
     */
    fun copyWith(candidate: Candidate, favorite: Favorite = this): Favorite = favorite.run {
        val instance = Favorite(candidate, contest, end_point, timestamp, selected)
        instance.isPinned = isPinned
        instance.rating = rating

        return instance
    }

    override fun equals(other: Any?): Boolean {
        //Check for the same reference
        if (this === other) return true

        //Type check and cast
        if (other == null || javaClass != other.javaClass) return false

        val that = other as Favorite
        // Only timestamp counts, so two favorites made in the same millisecond are equal even with
        // different candidates, and a copyWith result equals its source.
        return timestamp == that.timestamp
    }

    override fun hashCode(): Int {
        //Compute the hashCode using the same instance variables as in the equals method.
        return timestamp.hashCode()
    }
}
