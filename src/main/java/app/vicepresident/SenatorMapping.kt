/*
 * Wraps Gson-parsed senators and finds one, or only its name, by case-insensitive reference name.
 */
package app.vicepresident

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SenatorMapping(
    @SerializedName("senators")
    val senators: List<Senator>? = emptyList()
) : Serializable {

    fun findSenatorByReferenceName(referenceName: String): Senator? {
        // The first match in list order wins, and a null list yields null.
        senators?.forEach { senator ->
            if (referenceName.equals(senator.referenceName, true)) {
                return senator
            }
        }

        return null
    }

    fun findSenatorNameByReferenceName(referenceName: String): String? {
        // A null result may mean either no match or a matched senator with a null name.
        val senator = findSenatorByReferenceName(referenceName) ?: return null
        return senator.name
    }
}
