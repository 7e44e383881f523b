/*
 * Keeps two string-keyed maps, one of Bundles and one of Ints, in a ViewModel so values are stored
 * and read by id and emptied together by clearAll.
 */
package app.selritia

import android.os.Bundle
import androidx.lifecycle.ViewModel

class BundleStore : ViewModel() {
    val bundles: MutableMap<String, Bundle> = mutableMapOf()
    val intValues: MutableMap<String, Int> = mutableMapOf()
    fun clearAll() { bundles.clear(); intValues.clear() }
    fun getBundle(id: String): Bundle? = bundles[id]
    fun getIntValue(id: String): Int? = intValues[id]
    fun putBundle(id: String, bundle: Bundle) { bundles[id] = bundle }
    fun putIntValue(id: String, value: Int) { intValues[id] = value }
}
