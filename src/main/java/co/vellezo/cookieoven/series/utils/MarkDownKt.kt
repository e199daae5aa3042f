/*
 * Turns dash list items into bullet characters and attaches regex-driven hanging-indent spans over
 * the whole builder for bullet or numbered lists.
 */
package co.vellezo.cookieoven.series.utils

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

private val orderedListPattern = Regex("^\\s*(\\d+)\\.\\s*(.*)$")
private val dashListPattern = Regex("^\\s*-\\s*([^-].*)$")
private val bulletListPattern = Regex("^\\s*•\\s*([^•].*)$")

fun applyBulletMarkdown(builder: SpannableStringBuilder): SpannableStringBuilder {
    dashListPattern.findAll(builder).forEach {
        // This is the dash's index in the builder: the match start plus the dash's offset in the
        // match, so "  - a" matched at 0 gives 2.
        val dash = it.range.first + it.value.indexOf('-')
        // Replacing one character with one keeps the builder's length, so the match ranges stay
        // valid.
        builder.replace(dash, dash + 1, "•")
        builder.setSpan(
            RegexIndentLeadingMarginSpan(bulletListPattern),
            0,
            builder.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}

fun applyNumberedMarkdown(builder: SpannableStringBuilder): SpannableStringBuilder {
    orderedListPattern.findAll(builder).forEach {
        builder.setSpan(
            RegexIndentLeadingMarginSpan(orderedListPattern),
            0,
            builder.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}
