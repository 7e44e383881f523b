package app.dates

import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat in the default locale. parse throws ParseException on text that does not fit
 * the pattern.
 */
object DateFormats {
    @JvmStatic
    fun parse(pattern: String, text: String): Date? = SimpleDateFormat(pattern).parse(text)

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern).format(date)
}
