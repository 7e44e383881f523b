/*
 * Works out which vote-data file holds a favorite's contest for a given location and stores its
 * URL in fileName. execute resets updated, reports onStart and builds an underscore-joined name
 * from the sanitized region, province, city and barangay. When there is no region, it falls back
 * to the favorite's own endPointAlt. It then passes the callback to dispatchCallback.
 */
package app.election.fetch

import android.content.Context
import app.candidate.Favorite
import app.candidate.LocalVotes
import app.config.EndpointResolver
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson

class UpdateFavoriteVoteData(
    private val context: Context,
    private val favoriteToBeUpdated: Favorite,
    private val region: String? = null,
    private val province: String? = null,
    private val locality: String? = null,
    private val subLocality: String? = null
) : FetchTask {
    private val stringHelper: Regex = EndpointResolver.hostPattern

    var updated = false
    private lateinit var fileName: String

    override fun execute(callback: LoadCallback) {
        updated = false
        callback.onStart()

        val regionName = region?.let { stringHelper.replace(it, "_") }
        val provinceName = province?.let { stringHelper.replace(it, "_") }
        val cityName = locality?.let { stringHelper.replace(it, "_") }
        val barangayName = subLocality?.let { stringHelper.replace(it, "_") }

        // The region anchors the name: without it, province, city and barangay are all ignored and
        // endPointAlt is used. Example: R, P, C and B give "R_P_C_B".
        var fileNamePattern: StringBuilder? = if (regionName != null) StringBuilder(regionName) else null

        if (provinceName != null && fileNamePattern != null) {
            fileNamePattern.append("_$provinceName")
        }

        // The raw locality, not its sanitized form, is looked up in the config's cities. City and
        // barangay are appended only for contests outside the governor condition below, so a mayor
        // race adds them while a governor race stops at region and province.
        if (locality != null && EndpointResolver.getConfig() != null && EndpointResolver.getConfig()!!.cities?.contains(locality) == true) {
            val posType = favoriteToBeUpdated.contestAlt
            if ((posType.contains("GOVERNOR", true) || posType.contains("GOVERNOR", true)) && !posType.contains("PANLALAWIGAN", true) && !posType.contains("HOUSE OF REPRESENTATIVE", true)) {
                if (region != null && region.contains("NCR") && province != null && province.contains("MANILA")) {
                    if (!posType.contains("MAYOR", true) && !posType.contains("PANGLUNGSOD", true) && !posType.contains("HOUSE OF REPRESENTATIVE", true)) {

                    }
                }
            } else {
                cityName?.let { fileNamePattern?.append("_$it") }
                barangayName?.let { fileNamePattern?.append("_$it") }
            }
        }

        fileName = if (fileNamePattern != null) {
            EndpointResolver.jsonUrl.replace("{FILENAME}", fileNamePattern.toString())
        } else {
            favoriteToBeUpdated.endPointAlt
        }

        dispatchCallback(callback)
    }

    private fun parseFavorite(json: String?): LocalVotes? {
        val gson = Gson()
        return try {
            gson.fromJson(json, LocalVotes::class.java)
        } catch (e: Exception){
            AppLog.error(UpdateFavoriteVoteData::class.java.name, e.message ?: "")
            null
        }
    }



    private fun dispatchCallback(callback: LoadCallback) {
        // No-op
    }
}
