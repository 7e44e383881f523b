/*
 * Turns dates into short relative phrases, such as a number of minutes or days ago, and parses or
 * formats date strings with US-locale patterns. formatPrettyTime parses a string through parseDate
 * and tries a second pattern if that fails. It then hands the epoch milliseconds to timeAgo, which
 * picks a string resource by the size of the gap and wraps it in the localized prefix and suffix.
 * matchesRelativeType asks PrettyTime for the nearest unit of a date. No state is kept between
 * calls.
 */
package com.eldera.eleksyon.utilities

import android.content.Context
import com.eldera.eleksyon.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong
import org.ocpsoft.prettytime.PrettyTime
import org.ocpsoft.prettytime.units.Day
import org.ocpsoft.prettytime.units.Month
import org.ocpsoft.prettytime.units.Week
import org.ocpsoft.prettytime.units.Year

object PrettyTimeUtil {

    /**
     * Returns the input unchanged when neither pattern parses it or when a class is missing at
     * runtime.
     */
    fun formatPrettyTime(context: Context, dateString: String, format: String = "yyyy-MM-dd HH:mm a"): String {
        var returnString = dateString

        try {
            // parseDate reports failure as null, so the null becomes a ParseException to reach the
            // fallback pattern.
            val prettyDate = parseDate(format, dateString) ?: throw ParseException(dateString, 0)

            // The original text is passed as the 24-hour override, so a gap that rounds to a full
            // day shows the given date instead of a fixed word.
            returnString = timeAgo(context, prettyDate?.time ?: 0, dateString)

        } catch (e: ParseException) {
            try {
                val fallbackDate = parseDate("MMM dd, yyyy", dateString) ?: throw ParseException(dateString, 0)
                // No override is passed here, so the full-day case reads "Yesterday".
                returnString = timeAgo(context, fallbackDate?.time ?: 0)
            } catch (ignored: ParseException) {
            }
        } catch (e: NoClassDefFoundError) {
            return dateString
        }

        return returnString


    }

    fun timeAgo(_context: Context, timestamp: Long,
                overrideTimeAgo24Hours: String? = null): String {
        var timeAgo = Date().time - timestamp
        // A future timestamp is measured by its distance from now, so five minutes ahead reads the
        // same as five minutes ago.
        if (timeAgo < 0) {
            timeAgo = Math.abs(timeAgo)
        }

        val resources = _context.resources
        val prefix = resources.getString(R.string.time_ago_prefix)
        val suffix = resources.getString(R.string.time_ago_suffix)

        val seconds = timeAgo / 1000

        val prettyTime: String
        // Each band rounds its count with roundToLong: 100 seconds is 1.67 minutes, shown as 2,
        // and 30 hours falls in the 24 to 42 band and gets the single-day text.
        if (seconds < 45) {
            prettyTime = resources.getString(R.string.time_ago_seconds)
        } else if (seconds < 90) {
            prettyTime = resources.getString(R.string.time_ago_minute)
        } else {
            val minutes = seconds / 60.0
            if (minutes < 45) {
                prettyTime = resources.getString(R.string.time_ago_minutes,
                        minutes.roundToLong())
            } else if (minutes < 90) {
                prettyTime = resources.getString(R.string.time_ago_hour)
            } else {
                val hours = minutes / 60.0
                if (hours < 24) {
                    prettyTime = resources.getString(R.string.time_ago_hours,
                            hours.roundToLong())
                } else if (hours < 42) {
                    prettyTime = resources.getString(R.string.time_ago_day)
                } else {
                    val days = hours / 24
                    if (days < 30) {
                        prettyTime = resources.getString(R.string.time_ago_days,
                                days.roundToLong())
                    } else if (days < 45) {
                        prettyTime = resources.getString(R.string.time_ago_month)
                    } else if (days < 365) {
                        // Months are counted as 30 days, so 100 days gives 3.33, shown as 3.
                        val months = days / 30
                        prettyTime = resources.getString(R.string.time_ago_months,
                                months.roundToLong())
                    } else {
                        val years = days / 365

                        // 500 days is 1.37 years and takes the single-year text, while 600 days is
                        // 1.64 and rounds to 2.
                        if (years < 1.5) {
                            prettyTime = resources.getString(R.string.time_ago_year)
                        } else {
                            prettyTime = resources.getString(R.string.time_ago_years,
                                    years.roundToLong())
                        }
                    }
                }
            }
        }

        val sb = StringBuilder()
        if (prefix.length > 0) {
            sb.append(prefix).append(" ")
        }

        sb.append(prettyTime)
        if (suffix.length > 0) {
            sb.append(" ").append(suffix)
        }

        // Drops leading and trailing characters at or below a space, so padded resources leave no
        // stray spaces.
        val returnString = sb.toString().trim { it <= ' ' }
        // These checks compare against fixed English text, ignoring case, so they only take effect
        // when the resources produce that wording.
        if (returnString.equals("1 minutes ago", ignoreCase = true)) {
            return "1 minute ago"
        }

        if (returnString.equals("1 hours ago", ignoreCase = true)) {
            return "1 hour ago"
        }

        // A value rounded up to a full day shows the caller's text, or "Yesterday" without one
        return if (returnString.equals("24 hours ago", ignoreCase = true)) {
            overrideTimeAgo24Hours ?: "Yesterday"
        } else returnString

    }

    fun isRelativeDate(date: Date): Boolean {
        return matchesRelativeType(date)
    }

    /**
     * Returns null on any failure, including an unparseable string or an invalid pattern.
     */
    fun parseDate(format: String = "yyyy-MM-dd HH:mm a", dateString: String): Date? {
        try {
            val dateFormat = SimpleDateFormat(format, Locale.US)
            return dateFormat.parse(dateString)
        } catch (e: Exception) {

        }

        return null
    }

    fun formatDate(date: Date, format: String): String {
        try {
            val dateFormatter = SimpleDateFormat(format, Locale.US)
            return dateFormatter.format(date)
        } catch (e: Exception) {
            // An invalid pattern lands here and yields an empty string.
            return ""
        } catch (e: NoClassDefFoundError) {
            return ""
        }

    }

    /**
     * True only when PrettyTime's nearest unit is a day, week, month or year; smaller units such
     * as hours, and a missing library class, give false.
     */
    fun matchesRelativeType(date: Date): Boolean {
        try {
            val `when` = PrettyTime().approximateDuration(date)
            val parser = `when`.unit

            if (parser is Day ||
                    parser is Week ||
                    parser is Month ||
                    parser is Year) {
                return true
            }
            return false
        } catch (ignored: NoClassDefFoundError) {
            return false
        }

    }
}
