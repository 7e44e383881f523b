/*
 * Holds Gson-parsed presidents and vice presidents and looks up one entry by reference name,
 * returning the first case-insensitive match in list order or null.
 */
package app.vicepresident

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NationalMapping(
    @SerializedName("presidents")
    val presidents: List<President>? = emptyList(),

    @SerializedName("vice_presidents")
    val vicePresidents: List<VicePresident>? = emptyList()
) : Serializable {

    fun findPresidentByReferenceName(referenceName: String): President? {
        presidents?.forEach { president ->
            if (referenceName.equals(president.referenceName, true)) {
                return president
            }
        }

        return null
    }

    fun findVicePresidentByReferenceName(referenceName: String?): VicePresident? {
        vicePresidents?.forEach { vicePresident ->
            if (referenceName != null && referenceName.equals(vicePresident.referenceName, true)) {
                return vicePresident
            }
        }

        return null
    }
}
