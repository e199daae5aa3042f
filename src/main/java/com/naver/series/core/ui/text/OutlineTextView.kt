/*
 * Draws one line of text centered in the view with an outline: a stroke pass in strokeColor, then
 * a fill pass in textColor. Sizes, colors and stroke width come from the OutlineTextView
 * attributes, read once in the constructors, and both paints share a bundled font. Setting text
 * requests a new layout, onMeasure sizes to the text under AT_MOST, and onDraw centers it.
 */
package com.naver.series.core.ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.naver.series.core.ui.R

class OutlineTextView: View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadStyleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadStyleAttributes(context, attrs)
    }

    /**
     * Only a changed value calls requestLayout, so setting the same string skips a re-measure.
     */
    var text: String = ""
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    private var textSize = 0F
    private var textStyle = 0
    private var textColor = 0
    private val strokePaint: TextPaint = TextPaint()
    private val fillPaint: TextPaint = TextPaint()
    private var strokeColor = 0
    private var strokeWidth = 0F

    /**
     * Each attribute falls back to 0, so a missing color is transparent and a missing size or
     * stroke width is zero.
     */
    private fun loadStyleAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)

        strokeWidth = typedArray.getDimension(R.styleable.OutlineTextView_outlineTextStrokeWidth, 0f)
        textSize = typedArray.getDimension(R.styleable.OutlineTextView_outlineTextSize, 0f)
        textStyle = typedArray.getInt(R.styleable.OutlineTextView_outlineTextStyle, 0)
        textColor = typedArray.getColor(R.styleable.OutlineTextView_outlineTextColor, 0)
        strokeColor = typedArray.getColor(R.styleable.OutlineTextView_outlineTextStrokeColor, 0)

        typedArray.recycle()

        // Both paints get the same size, spacing, font and anti-aliasing, so the outline lines up
        // with the filled glyphs.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = strokeColor
        strokePaint.textSize = textSize
        strokePaint.letterSpacing = -0.05f

        fillPaint.color = textColor
        fillPaint.textSize = textSize
        fillPaint.letterSpacing = -0.05f
        fillPaint.isAntiAlias = true

        strokePaint.isAntiAlias = true

        val typeface = ResourcesCompat.getFont(context, R.font.pretendard_black_number)
        fillPaint.typeface = typeface
        strokePaint.typeface = typeface
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val text = text
        // Centers using the stroke paint's text width; for example, a width of 200 and text of 120
        // give x = 40.
        val x = (width - strokePaint.measureText(text)) / 2
        // Places the baseline so the middle of ascent..descent sits at the center, and height / 2
        // is integer division. For example, height 101, ascent -30 and descent 10 give 50 + 10 =
        // 60.
        val y =
            (height / 2 - (strokePaint.fontMetrics.descent + strokePaint.fontMetrics.ascent) / 2)

        // Stroke is drawn first and fill second, so the fill covers the inner half of the stroke
        // and only the outer outline shows.
        canvas.drawText(text, x, y, strokePaint)
        canvas.drawText(text, x, y, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The text width plus padding is truncated before the stroke is added: 80.6 + 8 + 8 = 96.6
        // → 96, plus a stroke of 4 gives 100. EXACTLY and UNSPECIFIED take the spec size as it is.
        val width: Int = if (widthMode == MeasureSpec.AT_MOST) {
            (strokePaint.measureText(text) + paddingStart + paddingEnd).toInt() + strokeWidth.toInt()
        } else {
            widthSize
        }

        val height: Int = if (heightMode == MeasureSpec.AT_MOST) {
            (strokePaint.fontMetrics.bottom - strokePaint.fontMetrics.top + paddingTop + paddingBottom + strokeWidth).toInt()
        } else {
            heightSize
        }

        setMeasuredDimension(width, height)
    }
}
