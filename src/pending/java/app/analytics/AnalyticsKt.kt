package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a_2
import vs.d_2
import vs.q_2

@Volatile
var analyticsInstance: FirebaseAnalytics? = null

val lock = Any()

val d_2.analytics: FirebaseAnalytics
    get() = analyticsInstance ?: synchronized(lock) {
        analyticsInstance ?: FirebaseAnalytics.getInstance(q_2.c(d_2.a).n()).also {
            analyticsInstance = it
        }
    }

fun FirebaseAnalytics.defaultParameters(block: a_2.() -> Unit) {
    val builder = a_2()
    block(builder)
    f(builder.a())
}

fun FirebaseAnalytics.event(name: String, block: ParamBuilder.() -> Unit) {
    val param = ParamBuilder()
    block(param)
    c(name, param.bundle)
}
