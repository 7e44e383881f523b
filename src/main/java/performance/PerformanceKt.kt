/*
 * Adds a Firebase accessor for the FirebasePerformance instance and inline helpers that start a
 * trace or HTTP metric, run a block and stop it in a finally clause, so measurement ends even if
 * the block throws.
 */
package performance

import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance as GooglePerformance
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace

val Firebase.performance
    get() = GooglePerformance.getInstance()

/** Helper function for measuring a trace */
inline fun <T> Trace.withTrace(block: Trace.() -> T): T {
    start()
    try {
        return block()
    } finally {
        stop()
    }
}

inline fun <T> withNamedTrace(name: String, block: Trace.() -> T): T {
    val trace = Trace.create(name)
    trace.start()
    try {
        // The block's result is returned only after stop has run.
        return block(trace)
    } finally {
        trace.stop()
    }
}

/** Helper function for measuring a network request */
inline fun HttpMetric.withHttpMetric(block: HttpMetric.() -> Unit) {
    start()
    try {
        block()
    } finally {
        stop()
    }
}
