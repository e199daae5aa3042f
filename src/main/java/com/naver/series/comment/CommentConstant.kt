/*
 * Holds the shared date formats and comment page size, plus helpers that turn a server timestamp
 * into a relative age, format a date for display and unescape HTML entities in comment text.
 */
package com.naver.series.comment

import com.naver.series.comment.TimeFormat.HOUR
import com.naver.series.comment.TimeFormat.MORE_THAN_DAY
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

val PARSE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA)
val DISPLAY_FORMAT = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA)
const val COMMENT_PAGE_SIZE = 20

internal fun calculateDateFormat(serverTimeMills: Long, commentRegTimeGmt: String): Pair<TimeFormat, Long?>? =
    try {
        val diff = (serverTimeMills - (PARSE_FORMAT.parse(commentRegTimeGmt)?.time ?: 0L)) / 1000

        when (diff) {
            // A difference of exactly one day (86400 seconds) is reported as HOUR at its maximum
            // instead of going through the unit loop.
            86400L -> {
                HOUR to HOUR.maximum
            }
            else -> {
                var tmp = diff
                // Each unit divides the running value in enum order, and the first unit whose
                // quotient falls below its maximum is returned with that quotient; if none
                // qualifies, the span counts as MORE_THAN_DAY with no count.
                enumValues<TimeFormat>().forEach { it ->
                    tmp /= it.divideValue
                    if (tmp < it.maximum) return@calculateDateFormat it to tmp
                }
                MORE_THAN_DAY to null
            }
        }
    } catch (e: Exception) {
        Timber.w(e, "Date Parse Error")
        null
    }

fun getCommentDate(date: String) =
    try {
        PARSE_FORMAT.parse(date)?.let { DISPLAY_FORMAT.format(it) }.orEmpty()
    } catch (e: Exception) {
        Timber.w(e, "Date Parse Error")
        ""
    }

/**
 * &amp; is replaced after &gt; and &lt;, so "&amp;gt;" becomes "&gt;" and not ">". Null input
 * yields "".
 */
fun replaceSpecialCharacters(contents: String?): String? = (contents.orEmpty())
    .replace("&gt;", ">")
    .replace("&lt;", "<")
    .replace("&amp;", "&")
    .replace("&nbsp;", " ")
    .replace("&quot;", "\"")
    .replace(Regex("\\n{3,}"), "\n\n")
