/*
 * A TextView that, when its text exceeds maxLines, truncates the last allowed line with an
 * ellipsis and appends an arrow icon drawn by an ImageSpan. setText keeps the raw text and buffer
 * type, then lays the text out using either the existing layout or a StaticLayout at the current
 * width. If the line count exceeds maxLines, it keeps everything before the last allowed line,
 * shortens that line and appends the arrow. onSizeChanged runs setText again with the stored
 * original whenever the width changes, because the fold depends on the measured width.
 */
package com.naver.series.common.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.series.common.R

class FolderableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Holds the unfolded text so that refolding after a resize starts from the full content rather
     * than the already truncated one.
     */
    private var text: CharSequence? = null
    private var bufferType: BufferType? = null

    private val arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_open_12)!!

    /**
     * Example: with maxLines 3 and five lines of text, start is where the third line begins. The
     * first two lines are kept as they are, the third is cut to the text width minus the arrow's
     * width, and the lines after it are dropped, because only the part before the first newline is
     * kept.
     */
    private fun buildFoldedText(ellipsizedText: CharSequence, start: Int): SpannableStringBuilder {
        //recalculate ellipsize string
        val textWidth = width - compoundPaddingLeft - compoundPaddingRight
        val spannableStr = SpannableStringBuilder(ellipsizedText.subSequence(0, start))
        val firstLine = ellipsizedText.subSequence(start, ellipsizedText.length)
        val ellipsize = TextUtils.ellipsize(
            firstLine.split("\n")[0],
            paint,
            (textWidth - arrowDrawable.intrinsicWidth).toFloat(),
            TextUtils.TruncateAt.END
        )

        spannableStr.append(ellipsize)
        return spannableStr
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero width cannot be folded, and when only the height changes the existing fold is
        // left alone.
        if (w > 0 && w != oldw) {
            setText(text, bufferType)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        this.text = text
        this.bufferType = type

        // Null or empty text skips folding and is shown unchanged.
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }

        // remove the ellipsize setting for accurate height measurement before setText
        ellipsize = null
        super.setText(text, type)

        var spannableStr: SpannableStringBuilder? = null

        val textWidth = width - compoundPaddingLeft - compoundPaddingRight
        // Before the first layout pass there is no layout, so a StaticLayout is measured at the
        // current width; if the view is still unmeasured, onSizeChanged refolds once a real width
        // arrives.
        val layout = layout ?: StaticLayout(
            text,
            0,
            text.length,
            paint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            false
        )

        if (layout.lineCount > maxLines) {
            // Despite its name, this is the offset where the last permitted line begins.
            val firstLineEndIndex = layout.getLineStart(maxLines - 1)

            spannableStr = SpannableStringBuilder(text)

            // When this holds, the folded text replaces the plain copy; otherwise the arrow is
            // appended to the full text.
            if (firstLineEndIndex < text.length) spannableStr = buildFoldedText(text, firstLineEndIndex)
            // The ImageSpan draws the drawable within these bounds, so they must be set before the
            // span is used.
            arrowDrawable.setBounds(0, 0, arrowDrawable.intrinsicWidth, arrowDrawable.intrinsicHeight)
            spannableStr?.let {
                // The character is only a placeholder that the ImageSpan covers; the span spans
                // exactly that one character.
                it.append("I")
                val lastIndex = it.length -1
                it.setSpan(ImageSpan(arrowDrawable, DynamicDrawableSpan.ALIGN_BASELINE), lastIndex, lastIndex+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // When the text fits within maxLines this line is skipped, and the text set earlier
            // stays shown with ellipsize cleared.
            super.setText(spannableStr, BufferType.SPANNABLE)
        }
    }
}
