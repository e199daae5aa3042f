package com.naver.ads.util

import com.naver.ads.util.ColorUtils.parseRGBAColor
import java.util.Date

/**
 * ISO 8601 form of the date, in GMT.
 */
fun Date.format(): String = CalendarUtils.format(this)

fun now(): Date = Date()

/**
 * Parses "#RRGGBB" or "#RRGGBBAA".
 */
fun String.toColorInt(): Int = parseRGBAColor()

fun String.urlEncode(): String = StringUtils.encode(this)

fun String.urlDecode(): String = StringUtils.decode(this)
