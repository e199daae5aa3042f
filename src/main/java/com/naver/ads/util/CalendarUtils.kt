package com.naver.ads.util

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * A utility class for creating ISO 8601 strings.
 */
internal object CalendarUtils {

    private val TIMEZONE_GMT = TimeZone.getTimeZone("GMT")

    /**
     * Format the Date as an ISO 8601 timestamp.
     *
     * @param date The date to convert into an ISO 8601 string.
     * @param millis Do you need to include milliseconds (ex: format ".993")
     * @param timezone The time zone to use, GMT by default.
     *
     * @return A formatted String.
     */
    @JvmStatic
    @JvmOverloads
    fun format(date: Date, millis: Boolean = false, timezone: TimeZone = TIMEZONE_GMT): String {
        // Fields are read in [timezone], so the digits agree with the offset appended at the end.
        val cal = GregorianCalendar(timezone, Locale.US)
        cal.time = date

        // 19 covers "yyyy-MM-ddTHH:mm:ss", 4 covers ".SSS", then 1 for 'Z' or 6 for "+hh:mm". This
        // uses rawOffset while the suffix uses the daylight-aware offset, so the builder may still
        // grow.
        val capacity = 19 + (if (millis) 4 else 0) + (if (timezone.rawOffset == 0) 1 else 6)
        val builder = StringBuilder(capacity)

        appendPadded(builder, cal[Calendar.YEAR], 4)
        builder.append('-')
        // Calendar.MONTH is zero-based.
        appendPadded(builder, cal[Calendar.MONTH] + 1, 2)
        builder.append('-')
        appendPadded(builder, cal[Calendar.DAY_OF_MONTH], 2)

        builder.append('T')
        appendPadded(builder, cal[Calendar.HOUR_OF_DAY], 2)
        builder.append(':')
        appendPadded(builder, cal[Calendar.MINUTE], 2)
        builder.append(':')
        appendPadded(builder, cal[Calendar.SECOND], 2)

        if (millis) {
            builder.append('.')
            appendPadded(builder, cal[Calendar.MILLISECOND], 3)
        }

        // The offset at this instant, including daylight saving.
        val offset = timezone.getOffset(cal.timeInMillis)
        if (offset != 0) {
            // Example: -19800000 ms gives -330 minutes, so hours 5 and minutes 30, written
            // "-05:30". Division truncates toward zero, so abs works for either sign.
            val offsetMins = offset / 60000

            val absHours = abs(offsetMins / 60)
            val absMins = abs(offsetMins % 60)

            builder.append(if (offset >= 0) '+' else '-')
            appendPadded(builder, absHours, 2)
            builder.append(':')
            appendPadded(builder, absMins, 2)
        } else {
            // A zero offset is written as 'Z' even when the zone is not GMT.
            builder.append('Z')
        }

        return builder.toString()
    }

    /**
     * Return the current time, read through a calendar in [timezone] (GMT by default).
     */
    @JvmStatic
    @JvmOverloads
    fun getCurrentDate(timezone: TimeZone = TIMEZONE_GMT) : Date =
        Calendar.getInstance(timezone).time

    /**
     * Appends [numericValue] to [builder], left-padded with zeros up to [minimumLength] digits.
     */
    private fun appendPadded(
        builder: StringBuilder,
        numericValue: Int,
        minimumLength: Int
    ) {
        // Padding counts characters, so -5 padded to 2 stays "-5". Longer values are never
        // truncated, so year 12345 stays five digits.
        val stringValue = numericValue.toString()
        var paddingLength = (minimumLength - stringValue.length)
        while (paddingLength > 0) {
            builder.append('0')
            paddingLength --
        }
        builder.append(stringValue)
    }
}
