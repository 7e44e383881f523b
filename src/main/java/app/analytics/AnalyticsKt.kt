/*
 * Lazily caches a FirebaseAnalytics instance and adds builder helpers that gather consent settings
 * or event parameters, then pass them on in one call.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.Firebase
import com.google.firebase.app

@Volatile
var analyticsInstance: FirebaseAnalytics? = null

val lock = Any()

/**
 * The unlocked read skips locking once cached; rereading inside the lock stops two threads both
 * creating one.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance ?: synchronized(lock) {
        analyticsInstance ?: FirebaseAnalytics.getInstance(app.applicationContext).also {
            analyticsInstance = it
        }
    }

fun FirebaseAnalytics.defaultParameters(block: ConsentBuilder.() -> Unit) {
    val builder = ConsentBuilder()
    block(builder)
    setConsent(builder.asMap())
}

fun FirebaseAnalytics.event(name: String, block: ParamBuilder.() -> Unit) {
    val param = ParamBuilder()
    block(param)
    logEvent(name, param.bundle)
}
