package co.vellezo.offerwall.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

/**
 * Each constant's locale is fixed when the enum is first loaded, so later changes to the default
 * locale do not reach its shared formatter.
 */
enum class AODateUtils(val format: String, locale: Locale = Locale.getDefault()) {
    yyyy_MM_ddHHmmss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MM_dd_T_HH_mm_ssZ("yyyy-MM-dd'T'HH:mm:ssZ"),
    yyyy_MM_dd_T_HH_mm_ssXXX("yyyy-MM-dd'T'HH:mm:ssXXX"),
    /**
     * Same pattern as above, but pinned to Locale.US instead of the device locale.
     */
    yyyy_MM_dd_T_HH_mm_ssZ_US("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US),

    yyyyMMdd("yyyyMMdd"),
    yyyyMMdd2("yyyy/MM/dd"),
    yyyyMMdd3("yyyy년 MM월 dd일"),
    yyyyMMdd4("yyyy-MM-dd"),
    yyyyMMdd5("yyyy.MM.dd"),

    MMMddyyyyy("MMM dd, yyyy"),
    ddMMMyyyyy("dd MMM yyyy"),
    ddMMyyyyy2("dd/MM/yyyy"),
    ;

    /**
     * Day numbers add the default zone's raw offset (daylight saving is ignored) and round up.
     * daysLeft is today's number minus the date's, so yesterday gives 1 and tomorrow gives -1.
     */
    companion object {
        /**
         * Returns the number of days since 1970 for given Date instance.
         */
        private fun daysSince1970(date: Date): Int = ceil((date.time + TimeZone.getDefault().rawOffset) / 86400000.0).toInt()

        /**
         * Returns the number of days left.
         */
        fun daysLeft(date: Date) = daysSince1970(Date()) - daysSince1970(date)
    }

    /**
     * One formatter per constant, shared by the format and parse calls below.
     */
    private val sdf = SimpleDateFormat(format, locale)

    /**
     * Returns the formatted given Date instance.
     */
    fun format(date: Date?): String = date?.let { sdf.format(date) } ?: ""

    /**
     * Returns the formatted given Date instance.
     */
    fun format(date: Date?, locale: Locale): String {
        // Local formatter for this call only; the shared one keeps its own locale.
        val sdf = SimpleDateFormat(format, locale)
        return date?.let { sdf.format(date) } ?: ""
    }

    /**
     * Returns the formatted given milliseconds.
     */
    fun format(milliseconds: Long): String = format(Date(milliseconds))

    /**
     * Returns the formatted current time.
     */
    fun now(): String = format(System.currentTimeMillis())

    /**
     * Returns milliseconds of parsed date string.
     * @throws ParseException
     */
    @Throws(ParseException::class)
    fun parse(date: String): Long =
        (sdf.parse(date)?.time ?: throw ParseException("Unparseable date: $date", 0))

    /**
     * Returns a Date instance from given date string.
     */
    fun parseDate(date: String) = sdf.parse(date) ?: Date(0)

    /**
     * Returns milliseconds of parsed date string.
     * Returns given default value(defaults to 0L) when error occurs.
     */
    fun optParse(date: String, defaultMilliseconds: Long = 0L) = try { sdf.parse(date)?.time ?: defaultMilliseconds } catch (throwable: Throwable) { defaultMilliseconds }

    /**
     * Returns a Date instance from given date string.
     * Returns given default value(defaults to Date(0)) when error occurs.
     */
    fun optParseDate(date: String, defaultDate: Date = Date(0)) = try { sdf.parse(date) ?: defaultDate } catch (throwable: Throwable) { defaultDate }
}
