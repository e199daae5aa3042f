/*
 * Adds spacing below the span's last line by enlarging the font metrics' descent and bottom while
 * layout measures each line's height.
 */
package com.naver.series.extension.android.ui

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class LineSpaceSpan(private val spacing: Int) :
        LineHeightSpan {
    private fun isSpanEndNear(end: Int, text: CharSequence?, span: LineSpaceSpan?): Boolean {
        val spannedText = text as Spanned
        val spanEnd = spannedText.getSpanEnd(span).toInt()
        // A span ending one character short of the line's end also counts.
        return spanEnd == end || spanEnd == end - 1
    }

    override fun chooseHeight(
            text: CharSequence?,
            start: Int,
            end: Int,
            spanstartv: Int,
            v: Int,
            fm: Paint.FontMetricsInt?
    ) {
        val isEndNearHere = isSpanEndNear(end, text, this)
        if (isEndNearHere) {
            // Descent is taken from bottom, not descent: bottom 10 with spacing 4 sets both to 14.
            // A null fm changes nothing.
            fm?.descent = fm?.bottom?.plus(spacing) ?: 0
            fm?.bottom = fm?.bottom?.plus(spacing) ?: 0
        }
    }
}
