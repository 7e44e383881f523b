/*
 * Wraps a Field2 with a Long timestamp; toString shows only the field, while toJson serializes
 * both through a new Gson.
 */
package search.result

import com.google.gson.Gson

data class TimedField(
    val data: Field2,
    val timestamp: Long
) {
    val dataText: Field2 get() = data


    override fun toString(): String {
        return data.toString()
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
