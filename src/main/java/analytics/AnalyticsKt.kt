/*
 * Provides a lazily created, shared FirebaseAnalytics accessor on Firebase, plus builder-style
 * helpers that fill a ParametersBuilder or ConsentBuilder and pass its bundle or map to logEvent
 * or setConsent.
 */
package analytics

import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/**
 * Volatile so that a thread skipping the lock sees the instance written by another thread.
 */
@Volatile
var analyticsInstance: FirebaseAnalytics? = null

val lock = Any()

// Lazily created shared instance, guarded by double-checked locking
val Firebase.analytics: FirebaseAnalytics
    get() {
        if (analyticsInstance == null) {
            synchronized(lock) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return analyticsInstance!!
    }

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
fun FirebaseAnalytics.setConsent(block: ConsentBuilder.() -> Unit) {
    val builder = ConsentBuilder()
    builder.block()
    setConsent(builder.asMap())
}
