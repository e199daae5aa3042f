/*
 * Adds extra space below the last line of a spanned range by enlarging that line's font metrics.
 */
package com.naver.series.common.text

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class LineSpaceSpan(
    val spacing: Int
) : LineHeightSpan {

    private fun isSpanEndingAt(end: Int, text: CharSequence?, span: LineSpaceSpan): Boolean {
        val spanEnd = (text as Spanned).getSpanEnd(span)
        // Matches a span ending exactly at the line end or one character before it.
        return (spanEnd == end || spanEnd == end - 1)
    }

    override fun chooseHeight(
        text: CharSequence?, start: Int, end: Int,
        spanstartv: Int, v: Int,
        fm: Paint.FontMetricsInt?
    ) {
        if (isSpanEndingAt(end, text, this)) {
            // For example, bottom 5 and spacing 10 make descent and bottom both 15.
            fm?.descent = fm?.bottom?.plus(spacing) ?: 0
            fm?.bottom = (fm?.bottom?.plus(spacing) ?: 0)
        }
    }
}
