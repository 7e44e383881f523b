package app.quicklinks

import app.candidate.BulletText
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class QuickLinkItem(
    @c_2("city")
    var city: String? = null,

    @c_2("display_name")
    var displayName: String? = null,

    @c_2("province")
    var province: String? = null,

    @c_2("region")
    var region: String? = null
) : Serializable {

    /**
     * A null displayName becomes an empty string; the other three fields are passed on as they are
     * and may be null.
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
