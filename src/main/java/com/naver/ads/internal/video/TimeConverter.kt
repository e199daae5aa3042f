/*
 * parseOffset resolves percentages against a duration and otherwise falls back to the clock
 * parser. formatMillis goes the other way, for display.
 */
package com.naver.ads.internal.video

import java.util.Locale
import kotlin.math.roundToLong

/**
 * Converts VAST time values: "HH:MM:SS" or "HH:MM:SS.mmm" clock values and "n%" offsets.
 * Values that can't be read give -1.
 */
internal object TimeConverter {

    /**
     * Hours take any number of digits, minutes and seconds take one or two, and the fraction takes
     * up to three.
     */
    private val CLOCK = Regex("""^(\d+):(\d{1,2}):(\d{1,2})(?:\.(\d{1,3}))?$""")
    private val PERCENT = Regex("""^(\d+(?:\.\d+)?)%$""")

    @JvmStatic
    fun parseDuration(duration: String?): Long = duration?.let { parseMillis(it) } ?: -1L

    @JvmStatic
    fun parseMillis(value: String): Long {
        val match = CLOCK.matchEntire(value.trim()) ?: return -1L
        val (hours, minutes, seconds, millis) = match.destructured
        // Fraction digits are padded on the right: "01:02:03.4" gives (62 × 60 + 3) × 1000 + 400 =
        // 3,723,400.
        return ((hours.toLong() * 60 + minutes.toLong()) * 60 + seconds.toLong()) * 1000 +
            (if (millis.isEmpty()) 0L else millis.padEnd(3, '0').toLong())
    }

    @JvmStatic
    fun parseOffset(offset: String?, durationMillis: Long): Long {
        val value = offset?.trim()?.takeIf { it.isNotEmpty() } ?: return -1L
        PERCENT.matchEntire(value)?.let { match ->
            if (durationMillis < 0) return -1L
            return (durationMillis * match.groupValues[1].toDouble() / 100.0).roundToLong()
        }
        return parseMillis(value)
    }

    /** "MM:SS", or "H:MM:SS" from one hour on. */
    @JvmStatic
    fun formatMillis(millis: Long): String {
        // Negative values clamp to zero: 3,725,000 ms gives "1:02:05" and 65,000 gives "01:05".
        // Locale.US keeps the digits unlocalized.
        val totalSeconds = millis.coerceAtLeast(0L) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
