/*
 * Turns Long byte counts and epoch-millisecond times into display text: a binary megabyte figure,
 * a day string with an optional custom pattern and template, and a Seoul-offset ISO timestamp.
 */
package com.naver.series.extension.kotlin

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Divides by 1024 * 1024, so 1_572_864 gives "1.5 MB".
 */
fun Long.formatMegabytes(): String =
    String.format("%.1f MB", this.toDouble() / (1024 * 1024))


/**
 * Without formatDate it falls back to formatDay in the system zone; formatString receives the date
 * as its only argument.
 */
fun Long.formatDateWithPattern(formatString: String? = null, formatDate: String? = null): String =
    (formatDate?.let {
        SimpleDateFormat(it, Locale.getDefault()).format(this)
    } ?: this.formatDay()).let { date ->
        formatString?.let { String.format(it, date) } ?: date
    }

/**
 * 항상 Asia/Seoul 기준 UTC 오프셋 포함 ISO 날짜 반환
 */
fun Long.formatIsoDateTimeSeoul(): String {
    return ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(this),
        ZoneId.of("Asia/Seoul")
    ).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
}
