package app.perf.ktx

import performance.e_2
import com.google.firebase.perf.metrics.Trace
import iv.i_2
import tu.b_2

/** Returns the default performance instance. */
val b_2.performance: e_2
    get() = e_2.c()

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> Trace.trace(block: Trace.() -> T): T {
    start()
    // stop() runs in finally, so the trace ends even when block throws, and block's result is
    // returned.
    return try {
        block()
    } finally {
        stop()
    }
}

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> traceNamed(name: String, block: Trace.() -> T): T =
    Trace.create(name).trace(block)

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun i_2.measure(block: i_2.() -> Unit) {
    h()
    // i() always follows h(), even if block throws.
    try {
        block()
    } finally {
        i()
    }
}
