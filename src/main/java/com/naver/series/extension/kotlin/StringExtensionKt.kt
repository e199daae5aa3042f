/*
 * Text and date helpers: case-insensitive substring search, size and date formatting through
 * shared Korean-locale patterns in a given or system zone, null-tolerant joining, last-occurrence
 * replacement, basic HTML entity decoding, and a transform that adds zero-width break points and
 * swaps spaces for no-break spaces.
 */
package com.naver.series.extension.kotlin

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

val seoulZone: ZoneId = ZoneId.of("Asia/Seoul")

private val DAY_REG_EXP = DateTimeFormatter.ofPattern("yyyy.MM.dd.", Locale.KOREA)

private val MIN_REG_EXP = DateTimeFormatter.ofPattern("yyyy.MM.dd. HH:mm", Locale.KOREA)

private val SEC_REG_EXP = DateTimeFormatter.ofPattern("yyyy.MM.dd. HH:mm:ss", Locale.KOREA)

fun String.indexesOf(substring: String): List<Int> {
    val indexes = mutableListOf<Int>()
    var index = 0
    while (index < length) {
        // Matching ignores case and the search resumes one past each hit, so overlaps count:
        // "aAa".indexesOf("aa") gives [0, 1].
        index = indexOf(substring, index, ignoreCase = true)
        if (index == -1) {
            break
        }
        indexes.add(index)
        index++
    }
    return indexes
}

fun Long.formatMegabytesShort(): String =
    if (this == 0L) "" else String.format(Locale.KOREA, "%.1f", (this / 1_000_000f).coerceAtLeast(0.1f)) + "MB"

/**
 * A null zone means the system default zone; the output keeps the trailing period of the day
 * pattern.
 */
fun Long.formatDay(timeZone: ZoneId? = null): String = Instant.ofEpochMilli(this)
    .atZone(timeZone ?: ZoneId.systemDefault())
    .format(DAY_REG_EXP)

fun Long.formatDateTime(timeZone: ZoneId? = null): String = Instant.ofEpochMilli(this)
    .atZone(timeZone ?: ZoneId.systemDefault())
    .format(MIN_REG_EXP)

fun Long.formatDateTimeWithSeconds(timeZone: ZoneId? = null): String = Instant.ofEpochMilli(this)
    .atZone(timeZone ?: ZoneId.systemDefault())
    .format(SEC_REG_EXP)

/**
 * A top-level function named getSeoulZone would clash on the JVM with the getter of seoulZone, so
 * it needs a distinct JVM name.
 */
@JvmName("getSeoulZoneFunction")
fun getSeoulZone() =
    seoulZone

/**
 * 한국어, 영어, 숫자, 일본어 사이에만 zwsp 문자 삽입
 */
private fun String.insertZeroWidthSpaces(): String {
    val zwsp = '\u200B'
    // 한국어, 영어, 숫자, 일본어(히라가나/가타카나/한자) 구간
    val pattern =
        "(?<=.)(?=[\\uAC00-\\uD7A3\\u0041-\\u005A\\u0061-\\u007A\\u0030-\\u0039\\u4E00-\\u9FFF\\u3040-\\u309F\\u30A0-\\u30FF])"
    // A zero-width space goes before each listed character that is not first, whatever precedes
    // it, so "ab" becomes "a", zwsp, "b".
    return Regex(pattern).replace(this, zwsp.toString())
}

fun joinWithSeparator(firstText: String?, secondText: String?, separator: String): String = buildString {
    if (firstText != null) {
        append(firstText)
    }

    // The separator appears only when both parts are present; two nulls give an empty string.
    if (firstText != null && secondText != null) {
        append(separator)
    }

    if (secondText != null) {
        append(secondText)
    }
}

fun String.replaceLastOccurrence(delimiter: String, replacement: String): String =
    this.lastIndexOf(delimiter).let { index ->
        when {
            // Only the last match is replaced, so "a.b.c" with "." and "_" gives "a.b_c"; no match
            // returns the string unchanged.
            index > -1 -> this.replaceRange(
                index,
                index + delimiter.length,
                replacement
            ).toString()

            else -> this
        }
    }
/**
 * &amp; is decoded after &lt;, so "&amp;lt;" ends as "&lt;". Three or more newlines collapse to
 * two.
 */
fun String.unescapeHtml(): String =
    this.replace("&gt;", ">")
        .replace("&lt;", "<")
        .replace("&amp;", "&")
        .replace("&nbsp;", " ")
        .replace("&quot;", "\"")
        .replace(Regex("\\n{3,}"), "\n\n")

val String?.nullToEmpty: String
    get() = this ?: ""

/**
 * Zero-width spaces are inserted before spaces turn into U+00A0, leaving those inserted points as
 * the only break opportunities.
 */
fun String?.toNonBreakingText(): String =
    this
        .orEmpty()
        .insertZeroWidthSpaces()
        .replace(' ', '\u00A0')
