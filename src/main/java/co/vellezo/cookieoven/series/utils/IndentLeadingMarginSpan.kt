/*
 * Hanging-indent span that checks the first two characters of each paragraph's first line while
 * drawing. If the trimmed prefix equals a bullet delimiter, it stores the prefix's pixel width as
 * the indent for the wrapped lines that follow. Any other prefix, apart from a digit followed by a
 * dot, sets the indent to 0. Before the first measurement, the margin falls back to 30 pixels. A
 * digit-dot prefix sets a flag, and the next first-line margin query then returns the current
 * indent once and clears the flag.
 */
package co.vellezo.cookieoven.series.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class IndentLeadingMarginSpan(
    private val indentDelimiters: List<String> = DEFAULT_DELIMITERS
) : LeadingMarginSpan {
    private var indentWidth = 0
    private var hasNumberMarker = false
    private var measured = false
    private var defaultIndent = 30

    private fun currentIndent(): Int {
        return if (measured) indentWidth else defaultIndent
    }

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
            // If fewer than two characters remain, subSequence throws and the line is left
            // unmeasured.
            val prefix = runCatching {
                text.subSequence(start, start + 2).toString()
            }.getOrNull() ?: return

            indentWidth = when {
                indentDelimiters.any { it == prefix.trimEnd().toString() } -> {
                    p.measureText(prefix).toInt()
                }
                "^\\d\\.$".toRegex().matches(prefix) -> {
                    hasNumberMarker = true
                    indentWidth
                }
                else -> 0
            }
            measured = true
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return if (first) {
            if (hasNumberMarker) {
                hasNumberMarker = false
                currentIndent()
            } else {
                0
            }
        } else {
            currentIndent()
        }
    }

    companion object {
        private val DEFAULT_DELIMITERS = listOf(
            "·", "\u318d", "-", "*", "・", "※", "•"
        )
    }
}
