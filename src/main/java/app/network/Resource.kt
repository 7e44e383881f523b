package app.network

/**
 * error defaults to null; data must always be passed, even as null.
 */
data class Resource<out T>(
    val data: T?,
    val error: Throwable? = null
) {
    /** The same values under the names the livestream screens read. */
    val payload: T? get() = data
    val exception: Throwable? get() = error
}
