/*
 * Holds a display name plus optional text fields, and serializes the whole object to JSON through
 * Gson. toString also returns that JSON. buildBulletText wraps displayName in a SpannableString
 * and adds a bullet span to it.
 */
package app.candidate

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BulletText(
    @SerializedName("display_name") var displayName: String = "",
    var subtitle: String? = null,
    var summary: String? = null,
    var detail: String? = null,
    var note: String? = null,
    var label: String? = null,
    var footer: String? = null
) : Serializable {
    /**
     * Each *Value property reads and writes its matching constructor field directly, so both names
     * share one stored value.
     */
    var detailValue: String? get() = detail; set(value) { detail = value }
    var noteValue: String? get() = note; set(value) { note = value }
    var labelValue: String? get() = label; set(value) { label = value }
    var footerValue: String? get() = footer; set(value) { footer = value }

    override fun toString(): String {
        return toJson()
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    fun buildBulletText(
        marginStart: Int,
        marginTop: Int,
        marginBottom: Int,
        start: Int = 0,
        end: Int = 1
    ): SpannableString = SpannableString(displayName).apply {
        // With the defaults start=0 and end=1, the bullet covers the first character. Empty text
        // skips setSpan, because a span ending past the text length throws.
        if (displayName.isNotEmpty()) {
            setSpan(
                BulletSpan(marginStart, marginTop, marginBottom),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
