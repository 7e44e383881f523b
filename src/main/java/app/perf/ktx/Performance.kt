/*
 * Helpers for Firebase Performance: a property returning the shared instance, and wrappers that
 * start a Trace or HttpMetric, run a block on it, and stop it in a finally step.
 */
package app.perf.ktx

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.Firebase

/** Returns the default performance instance. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> Trace.trace(block: Trace.() -> T): T {
    start()
    return try {
        block()
    } finally {
        stop()
    }
}

/**
 * Creates a fresh trace under the given name, times the block with Trace.trace, and returns the
 * block's value.
 */
@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun <T> traceNamed(name: String, block: Trace.() -> T): T =
    Trace.create(name).trace(block)

@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
inline fun HttpMetric.measure(block: HttpMetric.() -> Unit) {
    // The block returns Unit here, so unlike trace nothing is passed back to the caller.
    start()
    try {
        block()
    } finally {
        stop()
    }
}
