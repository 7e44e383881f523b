/*
 * Holds a response's request id and its time in milliseconds, read from the "rid" and "time-ms"
 * keys.
 */
package search.result

import com.google.gson.annotations.SerializedName

data class Status2(
    @SerializedName("rid")
    var requestId: String? = "",
    @SerializedName("time-ms")
    var timeMs: Int? = 0
) {

    override fun toString(): String {
        return "Status(rid=$requestId, timeMs=$timeMs)"
    }
}
