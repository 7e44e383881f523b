package app.viewmodel

/** The view models' name for the list load kinds of [com.valvotro.net.LoadingType]. */
typealias ListEvent = com.valvotro.net.LoadingType
