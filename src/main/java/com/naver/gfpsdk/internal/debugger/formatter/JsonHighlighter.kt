/*
 * Colors JSON text for display in one forward pass, attaching foreground spans to structural
 * characters, keys, string values, numbers and the literals null, true and false. No tree is
 * built. A single flag records whether the next string is a key, and it is set by the last
 * structural character; after a comma, a backward scan finds whether the enclosing container is an
 * object. Colors are read from resources through the given Context on each call. If anything
 * throws, the text comes back unstyled.
 */
package com.naver.gfpsdk.internal.debugger.formatter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.naver.gfpsdk.R

object JsonHighlighter {

    fun highlight(context: Context, json: String): SpannableString {
        val spannable = SpannableString(json)
        try {
            highlightJson(context, spannable, json)
        } catch (_: Exception) {
            // A fresh SpannableString is returned so that no partial spans from the failed pass
            // remain.
            return SpannableString(json)
        }
        return spannable
    }

    private fun highlightJson(context: Context, spannable: SpannableString, json: String) {
        val colors = createColorScheme(context)
        var i = 0
        val length = json.length
        // Starts false, so a top-level string is colored as a value; only '{' or a comma inside an
        // object turns it on.
        var expectingKey = false

        while (i < length) {
            when (val ch = json[i]) {
                '{', '}', '[', ']', ':', ',' -> {
                    applyColor(spannable, colors.structureColor, i, i + 1)
                    expectingKey = updateExpectingKey(ch, json, i)
                    i++
                }
                '"' -> {
                    val end = highlightString(spannable, json, i, length, expectingKey, colors)
                    // An unterminated string has been colored to the end of the text, and nothing
                    // after it can be delimited, so scanning stops.
                    if (end < 0) return
                    i = end
                }
                't', 'f', 'n' -> {
                    // A 't', 'f' or 'n' that does not begin a literal advances by one character.
                    // For example, "nil" moves past 'n' only, and its other letters then fall
                    // through to the default branch.
                    i = highlightLiteral(spannable, json, i, colors)
                }
                else -> if (ch == '-' || ch.isDigit()) {
                    // The span covers the whole run of digits, '.', '+', '-', 'e' and 'E', so
                    // "-1.5e+3" is colored as one number.
                    val end = readNumber(json, i)
                    applyColor(spannable, colors.numberColor, i, end)
                    i = end
                } else {
                    i++
                }
            }
        }
    }

    private fun updateExpectingKey(ch: Char, json: String, position: Int): Boolean =
        when (ch) {
            '{' -> true
            '[' ,':',']' -> false
            ',' -> isExpectingKey(json, position)
            else -> false
        }

    /**
     * 문자열의 끝을 찾아 키 또는 값 색상으로 적용합니다.
     * 이스케이프된 따옴표 `\"` 를 건너뜁니다.
     *
     * @return 닫는 따옴표 다음 위치, 종료되지 않은 문자열이면 -1
     */
    private fun highlightString(
        spannable: SpannableString,
        json: String,
        startQuote: Int,
        length: Int,
        expectingKey: Boolean,
        colors: ColorScheme,
    ): Int {
        val closeQuote = findStringEnd(json, startQuote)
        // The flag is not reset after a string; the ':' that follows a key is what switches later
        // strings to the value color.
        val color = if (expectingKey) colors.keyColor else colors.stringColor
        if (closeQuote < 0) {
            applyColor(spannable, color, startQuote, length)
            return -1
        }
        applyColor(spannable, color, startQuote, closeQuote + 1)
        return closeQuote + 1
    }

    /**
     * A backslash skips the next character so that \" does not close the string; if that step
     * passes the end, the loop exits and -1 signals an unterminated string.
     */
    private fun findStringEnd(json: String, startQuote: Int): Int {
        var i = startQuote + 1
        val length = json.length
        while (i < length) {
            when (json[i]) {
                '\\' -> i += 2 // escaped character 건너뜀
                '"' -> return i
                else -> i++
            }
        }
        return -1
    }

    /**
     * 현재 위치가 객체 키 위치인지 판단합니다.
     * 역방향으로 스캔하며 중첩 깊이를 추적합니다:
     * - 같은 깊이에서 `{` 를 만나면 객체 → true (키 위치)
     * - 같은 깊이에서 `[` 를 만나면 배열 → false (값 위치)
     */
    private fun isExpectingKey(json: String, position: Int): Boolean {
        var depth = 0
        var inString = false
        // For {"a":[1,2],"b":3} at the comma after ']', the scan sees ']' (depth 1), then '['
        // (depth 0), skips the "a" string, and reaches '{' at depth 0, so the result is true.
        for (j in position - 1 downTo 0) {
            // Only unescaped quotes toggle the string state, so brackets inside string values are
            // never counted.
            if (json[j] == '"' && !isEscaped(json, j)) inString = !inString
            if (inString) continue
            when (json[j]) {
                ']', '}' -> depth++
                '{' -> {
                    if (depth == 0) return true
                    depth--
                }
                '[' -> {
                    if (depth == 0) return false
                    depth--
                }
            }
        }
        // Without an enclosing bracket, as with a top-level comma, the next string is treated as a
        // value.
        return false
    }

    /**
     * Counts the backslashes directly before the index, and an odd count means the character is
     * escaped; for example, in \\" the two backslashes cancel, so the quote is real.
     */
    private fun isEscaped(json: String, index: Int): Boolean {
        var count = 0
        var k = index - 1
        while (k >= 0 && json[k] == '\\') {
            count++
            k--
        }
        return count % 2 == 1
    }

    /** `null`, `true`, `false` 리터럴을 강조하고 커서 위치를 반환합니다. */
    private fun highlightLiteral(
        spannable: SpannableString,
        json: String,
        start: Int,
        colors: ColorScheme,
    ): Int {
        // Only letters are read, so "nullx" reads as "nullx" and is not highlighted as null.
        val word = readWord(json, start)
        return when (word) {
            "null", "true", "false" -> {
                applyColor(spannable, colors.boolNullColor, start, start + word.length)
                start + word.length
            }
            else -> start + 1
        }
    }

    /** 영문자 연속 구간을 읽어 키워드 후보 문자열을 반환합니다. */
    private fun readWord(json: String, start: Int): String {
        var i = start
        val length = json.length
        while (i < length && json[i].isLetter()) i++
        return json.substring(start, i)
    }

    /** 숫자 리터럴(소수점, 지수 포함) 구간의 끝 위치를 반환합니다. */
    private fun readNumber(json: String, start: Int): Int {
        var i = start
        val length = json.length
        while (i < length) {
            val ch = json[i]
            if (!ch.isDigit() && ch != '.' && ch != '-' && ch != '+' && ch != 'e' && ch != 'E') break
            i++
        }
        return i
    }

    /**
     * A new span object is created on every call, because setting one span instance again moves it
     * rather than adding a second range.
     */
    private fun applyColor(spannable: SpannableString, color: Int, start: Int, end: Int) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun createColorScheme(context: Context): ColorScheme {
        return ColorScheme(
            keyColor = ContextCompat.getColor(
                context,
                R.color.gfp__ad__debugger_color_text_gray
            ),
            stringColor = ContextCompat.getColor(
                context,
                R.color.gfp__ad__debugger_color_pass
            ),
            numberColor = ContextCompat.getColor(
                context,
                R.color.gfp__ad__debugger_color_cached
            ),
            boolNullColor = ContextCompat.getColor(
                context,
                R.color.gfp__ad__debugger_color_provider_status_not_initialized
            ),
            structureColor = ContextCompat.getColor(
                context,
                R.color.gfp__ad__debugger_color_text_black
            ),
        )
    }

    private class ColorScheme(
        val keyColor: Int,
        val stringColor: Int,
        val numberColor: Int,
        val boolNullColor: Int,
        val structureColor: Int,
    )
}
