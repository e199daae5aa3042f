/*
 * Regex-driven hanging indent. On a first line, it matches the line text and measures everything
 * before the regex's last group as the marker. First lines get no margin. Continuation lines are
 * indented by the marker width, or by 30 pixels until a marker has been measured.
 */
package co.vellezo.cookieoven.series.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class RegexIndentLeadingMarginSpan(
    private val indentRegex: Regex
) : LeadingMarginSpan {
    private var markerWidth = 0
    private var hasMarker = false
    private var defaultIndent = 30

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        if (first) {
            indentRegex.find(text.subSequence(start, end).toString())?.let { result ->
                val i = result.groups.last()?.range?.first ?: 0
                runCatching {
                    text.subSequence(start, i + start).toString()
                }.getOrNull()?.let { marker ->
                    markerWidth = p.measureText(marker).toInt()
                    hasMarker = true
                    return
                }
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return if (first) {
            0
        } else {
            if (hasMarker) markerWidth else defaultIndent
        }
    }
}
