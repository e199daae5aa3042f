/*
 * Converts between date-time strings, Instants and epoch milliseconds, using the Asia/Seoul zone
 * in every function.
 */
@file:JvmName("MapperKt")

package com.naver.series.data.mapper

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import timber.log.Timber

const val TIME_ZONE_SEOUL = "Asia/Seoul"

/**
 * The text must carry an ISO offset, and text that fails to parse is logged as a warning and gives
 * null instead of throwing.
 */
fun String.toInstant(): Instant? =
    runCatching {
        ZonedDateTime
                .parse(this, ISO_OFFSET_DATE_TIME.withZone(ZoneId.of(TIME_ZONE_SEOUL)))
    }.onFailure { Timber.w(it) }
        .getOrNull()?.toInstant()

/**
 * Accepts text without an offset and reads it as Seoul local time, and a parse failure is logged
 * and gives null.
 */
fun String.fromWebtoonDateFormat(): Instant? =
    runCatching {
        ZonedDateTime
                .parse(this, ISO_LOCAL_DATE_TIME.withZone(ZoneId.of(TIME_ZONE_SEOUL)))
    }.onFailure { Timber.w(it) }
        .getOrNull()?.toInstant()

/**
 * Formats epoch milliseconds as Seoul local time with milliseconds and the zone offset appended.
 */
fun Long.toZonedDateFormat(): String =
    ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(this),
        ZoneId.of(TIME_ZONE_SEOUL)
    ).format(
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    )
