/*
 * Abbreviates counts with Korean units (천 thousand, 만 ten thousand, 억 hundred million).
 */
package com.naver.series.common.ui.extension

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 숫자를 한국어가 섞인 형태로 보여줍니다.
 * */
fun Long.formatKoreanNumber(): String {
    val numberFormat = NumberFormat.getNumberInstance(Locale.KOREA)
    return when (this) {
        in Long.MIN_VALUE until 1000 -> {
            numberFormat.format(this)
        }
        in 1000 until 10_000 -> {
            numberFormat.setMaximumFractionDigits(1)
            // Rounds to tenths of a thousand: 1,250 gives 12.5, then 13, then 1.3천; 9,960 rounds
            // to 10.0, so it shows as 1만.
            val result = (this / 100.toDouble()).roundToInt() / 10.toDouble()
            if (result < 10) "${numberFormat.format(result)}천"
            else "${numberFormat.format(result / 10)}만"
        }
        in 10_000 until 10_000_000 -> {
            numberFormat.setMaximumFractionDigits(1)
            // 12,345 gives 12.345, then 12, then 1.2만.
            val result = (this / 1000.toDouble()).roundToInt() / 10.toDouble()
            "${numberFormat.format(result)}만"
        }
        in 10_000_000 until 100_000_000 -> {
            numberFormat.setMaximumFractionDigits(0)
            // 12,345,678 rounds to 1,235만; 99,995,000 rounds to 10,000 and shows as 1억.
            val result = (this / 10000.toDouble()).roundToInt()
            if (result < 10_000) "${numberFormat.format(result)}만"
            else "${numberFormat.format(result / 10_000.toDouble())}억"
        }
        else -> {
            numberFormat.setMaximumFractionDigits(0)
            val result = (this / 10000.toDouble()).roundToInt()
            // 123,456,789 rounds to 12,346 ten-thousands, split into 1억 and 2,346만; a zero
            // remainder drops the 만 part.
            val leftValue = result / 10_000
            val rightValue = result % 10_000
            Pair(leftValue, rightValue).run {
                StringBuilder().apply {
                    append("${numberFormat.format(first)}억")
                    if (second > 0) append(" ${numberFormat.format(second)}만")
                }.toString()
            }
        }
    }
}
