package com.eldera.eleksyon.utilities

import java.util.Locale

object AppUtilities {

    /** Test mode goes with the app's preview mode. */
    @JvmStatic
    fun isTestMode(): Boolean = Utility.isPreviewMode()

    /** Base URL of the web site that story links point to. */
    @JvmStatic
    val baseUrl: String
        get() = Utility.webBaseUrl

    /** Display name of a section key, e.g. "topstories" gives "News". */
    @JvmStatic
    fun formatSectionName(name: String): String {
        return when {
            name.equals("topstories", ignoreCase = true) -> "News"
            name.equals("SerbisyoPubliko", ignoreCase = true) -> "serbisyo publiko".uppercase(Locale.getDefault())
            name.equals("PinoyAbroad", ignoreCase = true) -> "pinoy abroad".uppercase(Locale.getDefault())
            name.equals("video", ignoreCase = true) -> "videos".uppercase(Locale.getDefault())
            name.equals("publicaffairs", ignoreCase = true) -> "public affairs".uppercase(Locale.getDefault())
            else -> name
        }
    }
}
