package app.update

/** Outcome of AppUpdateManager.checkForUpdate; exactly one method is called per check. */
interface UpdateCallback {
    fun onUpdateAvailable(updateMessage: String)

    fun onNoUpdate()

    fun onError(errorMessage: String)
}
