/*
 * Wraps the string in a SpannableStringBuilder that has one IndentLeadingMarginSpan covering the
 * whole text.
 */
package co.vellezo.cookieoven.series.utils

import android.text.SpannableStringBuilder

fun String.toIndentedSpannable(): SpannableStringBuilder =
    SpannableStringBuilder(this).apply {
        setSpan(
            IndentLeadingMarginSpan(),
            0,
            length,
            0
        )
    }
