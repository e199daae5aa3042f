/*
 * Adds bold and a chosen color to the first regex match in a SpannableStringBuilder, changing the
 * builder in place and returning it. createHighlightedText wraps a plain string in a new builder
 * and passes it through the same path.
 */
package co.vellezo.offerwall.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

fun SpannableStringBuilder.highlightFirstMatch(
    regexString: String,
    color: Int,
): SpannableStringBuilder {
    if (isEmpty()) {
        return this
    }

    // A blank pattern leaves the text without spans, and an invalid pattern makes Regex throw.
    if (regexString.isNotBlank()) {
        val pattern = Regex(regexString)
        val matchResult = pattern.find(this)

        // MatchResult.range is inclusive but setSpan takes an exclusive end, hence last + 1. For
        // example, in "Earn 500P" with "\\d+P" the range 5..8 becomes spans from 5 to 9.
        matchResult?.let { result ->
            // 볼드체로 변경
            setSpan(
                StyleSpan(Typeface.BOLD),
                result.range.first,
                result.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // 색상 변경
            setSpan(
                ForegroundColorSpan(color),
                result.range.first,
                result.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    return this
}

fun createHighlightedText(
    text: String,
    regexString: String,
    color: Int,
): SpannableStringBuilder = SpannableStringBuilder(text).highlightFirstMatch(regexString = regexString, color = color)
