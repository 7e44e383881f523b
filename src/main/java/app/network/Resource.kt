package app.network

/**
 * error defaults to null; data must always be passed, even as null.
 */
data class Resource<out T>(
    val data: T?,
    val error: Throwable? = null
)
