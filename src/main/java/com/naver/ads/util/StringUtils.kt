/*
 * Static string helpers for Java and Kotlin callers: URL encoding and decoding that return an
 * empty string on any failure, null-tolerant blank checks, character padding built on a validated
 * repeat, and lenient parsing of strings into booleans.
 */
package com.naver.ads.util

import androidx.annotation.IntRange

import java.net.URLDecoder
import java.net.URLEncoder

object StringUtils {
    @JvmStatic
    @JvmOverloads
    fun decode(s: String, encodeType: String = Charsets.UTF_8.name()): String {
        // An unsupported charset name or a malformed escape such as a lone percent sign makes
        // decode throw, and that becomes an empty string.
        return runCatching { URLDecoder.decode(s, encodeType) }.getOrDefault("")
    }

    @JvmStatic
    @JvmOverloads
    fun encode(data: Any, encodeType: String = Charsets.UTF_8.name()): String {
        return runCatching { URLEncoder.encode(data.toString(), encodeType) }.getOrDefault("")
    }

    // Hidden from Kotlin callers; kept for Java.
    @JvmStatic
    @SinceKotlin("999.9")
    fun fixNull(s: String?, fixValue: String): String {
        return s ?: fixValue
    }

    @JvmStatic
    @SinceKotlin("999.9")
    fun isBlank(s: CharSequence?): Boolean {
        return s.isNullOrBlank()
    }

    @JvmStatic
    @SinceKotlin("999.9")
    fun isNotBlank(s: CharSequence?): Boolean {
        return !s.isNullOrBlank()
    }

    @JvmStatic
    fun String.lpad(minLength: Int, padChar: Char): String {
        if (length >= minLength) return this
        // Example: "7".lpad(3, '0') repeats '0' twice and gives "007"; rpad appends the same
        // padding on the right instead.
        return padChar.repeat(minLength - length) + this
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun Char?.repeat(@IntRange count: Int): String {
        // Negative counts are rejected here before any string is built; a null receiver becomes
        // the text "null", so null.repeat(2) gives "nullnull".
        Validate.checkGreaterThanOrEqualTo(count, 0, "Invalid count: $count")

        if (count == 0) return ""
        if (count == 1) return toString()

        return toString().repeat(count)
    }

    @JvmStatic
    fun String.rpad(minLength: Int, padChar: Char): String {
        if (length >= minLength) return this
        return this + padChar.repeat(minLength - length)
    }

    @JvmStatic
    fun safeTrim(s: String?): String? {
        return s?.trim()
    }

    /**
     * case-insensitive 하게 다음 규칙에 따라 true/false 문자열 변환
     *  - `true`               => true
     *  - `false`              => false
     *  - 정수                  => [NumberUtils] 의 변환 결과
     * 그 외 false
     */
    @JvmStatic
    fun String?.toTrueOrFalseBoolean(): Boolean {
        if (this == null) return false

        // Integers such as "0" or "-3" are handed to NumberUtils; other text like "yes" or "1.5"
        // gets null from toIntOrNull and falls through to false.
        return when {
            "true".equals(this, ignoreCase = true) -> true
            "false".equals(this, ignoreCase = true) -> false
            else -> this.toIntOrNull()?.let(NumberUtils::toTrueOrFalseBoolean)
        } ?: false
    }
}
