/*
 * Small numeric helpers for conditional addition, formatting numbers as text, dp scaling and
 * rounding floats.
 */
package com.naver.series.extension

import android.content.res.Resources
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToLong

fun Int.plusIfNotNull(any: Any?, value: Int): Int = if (any != null) plus(value) else this

fun Int.plus(value: Int, predicate: (Int) -> Boolean): Int {
    return if (predicate(this)) plus(value) else this
}

fun Int.plusNullable(value: Int?): Int = plus(value ?: 0)

fun Int?.toDecimalFormat(locale: Locale? = null): String {
    return this?.let { NumberFormat.getInstance(locale ?: Locale.getDefault()).format(it) } ?: ""
}

fun Float.ceilToInt(): Int {
    return ceil(this).toInt()
}

fun Int.greaterThan(value: Int): Boolean {
    return this > value
}

fun Float.dp(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Turns a 1-based position into a 0-based index: 3 gives 2, and 0 or any negative value gives -1.
 */
fun Int.toIndex(): Int = when {
    this <= 0 -> -1
    else -> this - 1
}

/**
 * Null gives an empty string. Otherwise the number is zero-padded to the given width, so 7 with
 * digits 3 gives 007.
 */
fun Int?.toFormattedString(digits: Int): String = when(this) {
    null -> ""
    else -> String.format("%0${digits}d", this)
}

/**
 * 소수점 아래 (decimals - 1)자리까지 반올림

 * @param decimals 반올림할 자리
 * @return 계산된 값
 */
fun Float.round(decimals: Int): Float {
    if (decimals <= 1) {
        return this.roundToLong().toFloat()
    } else {
        // The factor is 10 to the power decimals - 1. With decimals 3, 1.2345 becomes 123.45,
        // rounds to 123, then divides back to 1.23.
        var factor = 1.toDouble()
        for (i in 0 until decimals - 1) {
            factor *= 10
        }

        return ((this * factor).roundToLong() / factor).toFloat()
    }
}
