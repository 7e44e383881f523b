package com.eldera.eleksyon.utilities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** The date in [value] read with [pattern], or null when it does not match. */
    @JvmStatic
    fun parseDate(pattern: String, value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(value)
        } catch (e: ParseException) {
            null
        }
    }
}
