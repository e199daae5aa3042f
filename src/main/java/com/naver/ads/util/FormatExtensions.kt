package com.naver.ads.util

import java.util.Date

/**
 * ISO 8601 form of the date, in GMT.
 */
fun Date.format(): String = CalendarUtils.format(this)

fun now(): Date = Date()

/**
 * Parses "#RRGGBB" or "#RRGGBBAA".
 */
fun String.toColorInt(): Int = ColorUtils.parseRGBAColor(this)

fun String.urlEncode(): String = StringUtils.encode(this)

fun String.urlDecode(): String = StringUtils.decode(this)
