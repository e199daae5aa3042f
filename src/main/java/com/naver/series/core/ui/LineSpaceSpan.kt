/*
 * Adds lineExtra pixels below the last line of the span by raising that line's descent and bottom,
 * and leaves the metrics of other lines alone.
 */
package com.naver.series.core.ui

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class LineSpaceSpan(
    private var lineExtra: Int,
) : LineHeightSpan {

    /**
     * Also accepts end - 1, so a span that stops just before the line's trailing character still
     * counts as ending here.
     */
    private fun isSpanEndingAt(end: Int, text: CharSequence?): Boolean {
        val spanEnd = (text as Spanned).getSpanEnd(this)
        return spanEnd == end || spanEnd == end - 1
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt?,
    ) {
        if (isSpanEndingAt(end, text)) {
            fm?.descent = fm?.bottom?.plus(lineExtra) ?: -1
            fm?.bottom = (fm?.bottom ?: -1) + lineExtra
        }
    }
}
