/*
 * Draws a "number." label in the leading margin of a paragraph's first line and reserves a fixed
 * margin of indent plus gap. The label uses the paint's typeface re-created with the extra style
 * flags, and its text size is multiplied by textScale. The typeface and text size are restored
 * after drawing.
 */
package co.vellezo.cookieoven.series.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.style.LeadingMarginSpan

class NumberIndentSpan : LeadingMarginSpan {
    private var number = 0
    private var leadingIndent = 0 // 왼쪽 들여쓰기 값(픽셀 단위)
    private var trailingGap = 0 // 들여쓰기와 텍스트 사이의 간격(픽셀 단위)
    private var textScale = 0f
    private var styleFlags = 0

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (first) {
            val str = "$number."
            val wid = baseline.toFloat()
            val ht = (x * dir).toFloat()

            val typefaceBefore = p.typeface
            val typeface = Typeface.create(
                typefaceBefore,
                (typefaceBefore?.style ?: 0) or styleFlags
            )
            // These are the style bits requested but missing from the created typeface. For
            // example, asking for BOLD|ITALIC on a font that only offers BOLD leaves ITALIC, which
            // is then faked with a -0.25 skew.
            val need: Int =
                (((typefaceBefore?.style ?: 0) or styleFlags) and typeface.style.inv()) // 폰트가 직접 지원하지 않는 스타일
            var fakeStyle = 0
            if (need and Typeface.BOLD != 0) {
                fakeStyle = Typeface.BOLD
            }
            if (need and Typeface.ITALIC != 0) {
                fakeStyle = fakeStyle or Typeface.ITALIC
            }
            if (fakeStyle and Typeface.BOLD != 0) {
                p.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                p.setTextSkewX(-0.25f)
            }
            p.setTypeface(typeface)
            var textSizeBefore = p.textSize
            p.setTextSize(p.textSize * textScale)
            // The label is drawn at horizontal position x times dir, on the line's baseline.
            c.drawText(str, ht, wid, p)
            p.typeface = typefaceBefore
            p.textSize = textSizeBefore
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return leadingIndent + trailingGap
    }
}
