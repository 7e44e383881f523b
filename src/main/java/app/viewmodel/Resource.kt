package app.viewmodel

/**
 * On failure, data is null and error holds the cause.
 */
data class Resource<out T> (val data: T?, val error: Throwable? = null) {
    /** The names the composables and fragments read the result by. */
    val value: T? = data
    val failure: Throwable? = error
    val message: String? get() = error?.message
}
