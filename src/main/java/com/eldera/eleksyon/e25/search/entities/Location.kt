/*
 * Describes a place that runs from region down to precinct and barangay, and is read from JSON
 * whose display_name key fills displayName. It can turn that name into a bulleted Android string
 * for display, and its toString prints the Gson JSON form. The lower levels are var, so they can
 * be set after construction.
 */
package com.eldera.eleksyon.e25.search.entities

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
        @SerializedName("display_name") val displayName: String = "",
        val region: String? = null,
        val province: String? = null,
        var municipality: String? = null,
        var district: String? = null,
        var precinct: String? = null,
        var barangay: String? = null,

        ) : Serializable {

    /**
     * A bullet span is set over characters start to end of displayName, which is the first
     * character by default.
     */
    fun createBulletSpannable(
            bulletRadius: Int,
            gapWidth: Int,
            color: Int,
            start: Int = 0,
            end: Int = 1
    ): SpannableString {
        val subString = this.displayName
        val spannableStringBuilder = SpannableString(subString)

        // On an empty name the default end of 1 is past the text length, and setSpan would throw,
        // so the span is skipped and plain empty text is returned.
        if (this.displayName.isNotEmpty()) {
            spannableStringBuilder.setSpan(
                    BulletSpan(bulletRadius, gapWidth, color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableStringBuilder
    }

    fun toJson2(): String {
        val json = Gson().toJson(this)
        return json
    }

    /**
     * Gson leaves out null fields by default, so Location("Manila").toString() gives
     * {"display_name":"Manila"}.
     */
    override fun toString(): String {
        return toJson2()
    }

}
