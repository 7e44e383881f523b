package app.election.fetch

/**
 * Fetchers report onStart, then onSuccess or onError. Listeners may override onLoading and
 * onComplete instead of onStart and onSuccess.
 */
interface LoadCallback {
    fun onStart() {
        onLoading()
    }

    fun onLoading() {}

    fun onSuccess() {
        onComplete()
    }

    fun onComplete() {}

    fun onError(e: Exception)
}
