/*
 * Gson-mapped, serializable record for one quick link location, convertible into a BulletText.
 */
package app.quicklinks

import app.candidate.BulletText
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickLinkItem(
    @SerializedName("city")
    var city: String? = null,

    @SerializedName("display_name")
    var displayName: String? = null,

    @SerializedName("province")
    var province: String? = null,

    @SerializedName("region")
    var region: String? = null
) : Serializable {

    /**
     * A null display name becomes an empty string, while region, province and city map to detail,
     * note and label and may stay null.
     */
    fun toModel(): BulletText = BulletText(
        displayName = displayName ?: "",
        detail = region,
        note = province,
        label = city
    )

    override fun toString(): String {
        return "PreloadedQuickLinksItem(city=$city, displayName=$displayName, province=$province, region=$region)"
    }
}
