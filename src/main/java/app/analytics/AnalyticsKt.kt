package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ConsentBuilder as a_2
import com.google.firebase.Firebase as d_2
import com.google.firebase.app

@Volatile
var analyticsInstance: FirebaseAnalytics? = null

val lock = Any()

val d_2.analytics: FirebaseAnalytics
    get() = analyticsInstance ?: synchronized(lock) {
        analyticsInstance ?: FirebaseAnalytics.getInstance(app.applicationContext).also {
            analyticsInstance = it
        }
    }

fun FirebaseAnalytics.defaultParameters(block: a_2.() -> Unit) {
    val builder = a_2()
    block(builder)
    setConsent(builder.asMap())
}

fun FirebaseAnalytics.event(name: String, block: ParamBuilder.() -> Unit) {
    val param = ParamBuilder()
    block(param)
    logEvent(name, param.bundle)
}
