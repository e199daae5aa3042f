/*
 * Small numeric helpers: null-to-zero defaults, ceiling and decimal rounding, locale-aware and
 * zero-padded formatting, and single-value IntRange checks that pair with toIntRange.
 */
package com.naver.series.extension.kotlin

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToLong

fun Float.ceilToInt(): Int {
    return ceil(this).toInt()
}

val Float.Companion.epsilon: Float
    get() = 1.19e-07f

val Float.Companion.epsilonRange: ClosedFloatingPointRange<Float>
    get() = -epsilon..epsilon

fun IntRange.isSingleValue(): Boolean = first == last

val Float?.orZero: Float
    get() = this ?: 0f

val Int?.orZero: Int
    get() = this ?: 0

fun Float.roundToDecimals(decimals: Int): Float {
    if (decimals <= 0) return this.roundToLong().toFloat()

    // With decimals 2 the multiplier is 100.0, so 3.14159f scales to about 314.159, rounds to 314
    // and divides back to 3.14.
    val multiplier = (1..decimals).fold(1.0) { acc, _ -> acc * 10.0 }
    return ((this * multiplier).roundToLong() / multiplier).toFloat()
}

fun Int?.formatNumber(
    locale: Locale? = null
): String {

    val usingLocale = locale ?: Locale.getDefault()
    return NumberFormat.getInstance(usingLocale).format(this.orZero)
}

fun Int?.padWithZeros(digits: Int): String {
    // Null gives an empty string; 7 with digits 3 gives "007".
    if (this == null) return ""
    return String.format("%0${digits}d", this)
}

val Int.safeDecrement: Int
    get() = if (this <= 0) -1 else this - 1

fun Int.toIntRange()= IntRange(this, this)
