package app.viewmodel

/**
 * On failure, data is null and error holds the cause.
 */
data class Resource<out T> (val data: T?, val error: Throwable? = null)
