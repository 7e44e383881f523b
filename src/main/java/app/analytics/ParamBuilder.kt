/*
 * Collects typed event parameters into one Bundle, which the event helper in app.analytics hands
 * to logEvent after the caller's block runs.
 */
package app.analytics

import android.os.Bundle

class ParamBuilder {
    /**
     * A repeated key replaces the earlier value.
     */
    val bundle = Bundle()

    fun putDouble(key: String, aDouble: Double) {
        bundle.putDouble(key, aDouble)
    }

    fun putLong(key: String, aLong: Long) {
        bundle.putLong(key, aLong)
    }

    fun putBundle(key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putParcelableArray(key: String, value: Array<Bundle>) {
        bundle.putParcelableArray(key, value)
    }
}
