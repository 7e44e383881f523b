/*
 * Holds one web trigger registration, a URI plus a debug-key flag, as a value type with
 * field-based equality, and converts a list of them into the platform's WebTriggerParams in the
 * same order.
 */
package ads.measurement

import android.adservices.measurement.WebTriggerParams
import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.RequiresExtension

class WebTriggerRequest(val registrationUri: Uri, val debugKeyAllowed: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebTriggerRequest) return false
        return registrationUri == other.registrationUri &&
                debugKeyAllowed == other.debugKeyAllowed
    }

    override fun hashCode(): Int {
        // Combines the two fields with the usual 31 multiplier; on the JVM a true flag adds 1231
        // and a false one 1237, so equal requests always hash equally.
        var _hashCode = registrationUri.hashCode()
        _hashCode = 31 * _hashCode + debugKeyAllowed.hashCode()
        return _hashCode
    }

    override fun toString(): String {
        return ("WebTriggerParams { "
                + "RegistrationUri=" + registrationUri + ", "
                + "DebugKeyAllowed=" + debugKeyAllowed + " }")
    }

    companion object {
        /** Converts the requests into platform [WebTriggerParams]. */
        @SuppressLint("NewApi")
        @RequiresExtension(extension = 1000000, version = 4)
        @RequiresExtension(extension = 31, version = 9)
        fun toWebTriggerParams(request: List<WebTriggerRequest>): List<WebTriggerParams> {
            val list: MutableList<WebTriggerParams> = ArrayList()
            // Builds one platform object per request and keeps the input order; an empty list
            // gives an empty result.
            for (param in request) {
                val params = WebTriggerParams.Builder(param.registrationUri)
                    .setDebugKeyAllowed(param.debugKeyAllowed)
                    .build()
                list.add(params)
            }
            return list
        }
    }
}
