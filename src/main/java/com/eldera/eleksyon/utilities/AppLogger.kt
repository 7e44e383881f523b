package com.eldera.eleksyon.utilities

/** The app's logger under its other name. */
typealias AppLogger = AppLog

fun debug(tag: String, msg: String) {
    AppLog.debug(tag, msg)
}

fun logDebug(tag: String, msg: String) {
    AppLog.debug(tag, msg)
}
