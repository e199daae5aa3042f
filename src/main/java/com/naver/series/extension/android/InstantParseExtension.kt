package com.naver.series.extension.android

import java.time.Instant
import java.time.ZonedDateTime

/**
 * An ISO-8601 date-time with offset or zone (e.g. "2024-01-02T03:04:05.000+09:00", as
 * formatIsoDateTimeSeoul writes it) as an Instant; null for null or unparsable text.
 */
fun parseInstantOrNull(text: String?): Instant? =
    text?.let { runCatching { ZonedDateTime.parse(it).toInstant() }.getOrNull() }

fun String?.parseInstant(): Instant? = parseInstantOrNull(this)
