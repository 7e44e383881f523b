package com.eldera.eleksyon.utilities

/** The name the content and start-up code use for [Utility]. */
typealias ApiConfig = Utility
