package app.model

import gw.c_2

/**
 * zoneLanding defaults to an empty string but may still be null.
 */
data class Section(
    @c_2("zone_landing") val zoneLanding: String? = ""
)
