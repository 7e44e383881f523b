/*
 * Models a record's closed flag and its start, close, latest-update, created and updated
 * timestamps as strings. fromJson parses an org.json JSONObject with Gson. On any failure it logs
 * the error message and returns null instead of throwing.
 */
package com.eldera.selritia

import androidx.annotation.Keep
import com.eldera.eleksyon.utilities.AppLog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
data class SelriTiaData(
    @SerializedName("is_close_selritia")
    val isCloseSelritia : Int? = 0,

    @SerializedName("selritia_started_at")
    val selritiaStartedAt : String? = "",

    @SerializedName("selritia_closed_at")
    val selritiaClosedAt : String? = "",

    @SerializedName("selritia_latest_update_at")
    val selritiaLatestUpdateAt : String? = "",

    @SerializedName("created_at")
    val createdAt : String? = "",

    @SerializedName("updated_at")
    val updatedAt : String? = ""
)
{
    companion object
    {
        // The object is serialized back to text so that Gson can map it. Callers must handle a
        // null result.
        fun fromJson(jsonObject: JSONObject): SelriTiaData? {

            try {

                return Gson().fromJson(jsonObject.toString(), SelriTiaData::class.java)

            } catch (e: Exception) {
                AppLog.error("SelriTiaData", "${e.message}")
            }
            return null
        }
    }
}
