package com.eldera.eleksyon.utilities

/** State of the running app. */
object AppState {
    @JvmField
    val instance: AppState = this

    /** True once the application has been created. */
    fun isReady(): Boolean = AppController.getInstance() != null
}
