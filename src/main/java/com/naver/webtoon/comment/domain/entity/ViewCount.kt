/*
 * Converts a raw view count into a Korean and an English display string, choosing a unit variant
 * by magnitude. toViewUnit picks the range, scales the count, then passes it through the private
 * helpers, which truncate to one decimal and strip a trailing ".0".
 */
package com.naver.webtoon.comment.domain.entity

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.floor

data class ViewCount(val value: Long) {
    // Truncates to one decimal place before formatting, so values are never rounded up.
    private fun formatTruncated(value: Double, scale: Int): String =
        (floor(value * 10) / 10).let { String.format(Locale.ROOT, "%.${scale}f", it) }

    private fun formatWithCommas(value: Long): String = DecimalFormat("#,###").format(value)

    /**
     * The dot check matters: without it, an integer string such as "100" would lose its real zeros
     * and become "1".
     */
    private fun trimTrailingZeros(input: String): String =
        if (input.contains(".")) {
            input.trimEnd('0').trimEnd('.')
        } else {
            input
        }

    /**
     * For example, 1,234,567 gives Million(kr "123.4", en "1.2"), and 250,000,000 gives
     * HundredMillion(kr "2", en "250") because kr uses integer division; counts below 1,000,000,
     * negatives included, only get comma grouping.
     */
    fun toViewUnit(): ViewUnit =
        when (value) {
            in Long.MIN_VALUE until 1_000_000 -> formatWithCommas(value).let { ViewUnit.None(it, it) }
            in 1_000_000 until 100_000_000 ->
                ViewUnit.Million(
                    kr = trimTrailingZeros(formatTruncated(value / 10_000.0, 1)),
                    en = trimTrailingZeros(formatTruncated(value / 1_000_000.0, 1)),
                )
            in 100_000_000 until 1_000_000_000 ->
                ViewUnit.HundredMillion(
                    kr = "${value / 100_000_000}",
                    en = trimTrailingZeros(formatTruncated(value / 1_000_000.0, 1)),
                )
            else ->
                ViewUnit.Billion(
                    kr = "${value / 100_000_000}",
                    en = "${value / 1_000_000_000}",
                )
        }

    sealed interface ViewUnit {
        val kr: String
        val en: String

        data class None(override val kr: String, override val en: String) : ViewUnit

        data class Million(override val kr: String, override val en: String) : ViewUnit

        data class HundredMillion(override val kr: String, override val en: String) : ViewUnit

        data class Billion(override val kr: String, override val en: String) : ViewUnit
    }
}
