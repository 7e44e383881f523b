package app.viewmodel

/** The view models' name for the kind of load: first load, pull to refresh, or the next page. */
typealias ListEvent = com.eldera.eleksyon.jetpack_compose.viewmodel.LoadingType
