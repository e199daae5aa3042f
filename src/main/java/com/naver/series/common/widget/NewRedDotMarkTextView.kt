/*
 * Text view that draws a small red dot in its top-right corner, shown or hidden through
 * setShowNewMark.
 */
package com.naver.series.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.series.R

class NewRedDotMarkTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.new_red_dot_mark)
        isAntiAlias = true
    }

    private var newMarkVisible = true

    /**
     * invalidate forces a redraw so the change shows at once.
     */
    fun setShowNewMark(show: Boolean) {
        newMarkVisible = show
        invalidate()
    }

    /**
     * The dot is drawn before super.onDraw, so the text paints over it.
     */
    override fun onDraw(canvas: Canvas?) {
        if (newMarkVisible && canvas != null) {
            canvas.save()
            val diameter = resources.getDimension(R.dimen.new_red_dot_mark_diameter)
            // A circle of the dimen diameter fits flush with the top-right corner; for width 200
            // and diameter 12, the rect is (188, 0, 200, 12).
            canvas.drawOval(RectF(width.toFloat() - diameter, 0f, width.toFloat(), diameter), paint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
